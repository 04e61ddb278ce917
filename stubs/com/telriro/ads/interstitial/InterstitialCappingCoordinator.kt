// Stands in for the maker's helper library: one time capping per capping type; a shown ad starts both.
package com.telriro.ads.interstitial

import com.telriro.premiumhelper.util.InterstitialCappingType
import com.telriro.premiumhelper.util.TimeCapping

class InterstitialCappingCoordinator(
    private val onViewCapping: TimeCapping,
    private val onActionCapping: TimeCapping,
) {
    fun check(type: InterstitialCappingType) = when (type) {
        InterstitialCappingType.ON_VIEW -> onViewCapping.check()
        InterstitialCappingType.ON_ACTION -> onActionCapping.check()
    }

    fun interstitialShown() {
        onViewCapping.update()
        onActionCapping.update()
    }

    fun reset() {
        onViewCapping.reset()
        onActionCapping.reset()
    }
}
