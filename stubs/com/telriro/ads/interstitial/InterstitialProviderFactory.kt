// Stands in for the maker's helper library.
package com.telriro.ads.interstitial

import com.telriro.premiumhelper.Analytics
import com.telriro.premiumhelper.configuration.Configuration
import kotlinx.coroutines.CoroutineScope

class InterstitialProviderFactory(phScope: CoroutineScope, analytics: Analytics) {
    fun createProvider(configuration: Configuration) = InterstitialProvider()
}
