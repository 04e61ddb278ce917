// Stands in for the maker's helper library: a caller's interstitial request and its events.
package com.telriro.ads

import com.telriro.premiumhelper.util.InterstitialCappingType

open class FullscreenAdRequestCallback(
    val ignoreCappingCheck: Boolean,
    val cappingType: InterstitialCappingType,
    val showAdDelayMillis: Long,
) {
    open fun onStartShow() {}
    open fun onImpression() {}
    open fun onClick() {}
    open fun onError(error: PhAdError) {}
    open fun onClosed() {}
}
