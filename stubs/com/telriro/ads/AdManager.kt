// Stands in for the maker's helper library: holds the interstitial and rewarded APIs over the app's ad code.
package com.telriro.ads

import android.app.Application
import com.telriro.ads.interstitial.InterstitialManager
import com.telriro.ads.interstitial.InterstitialsApi
import com.telriro.ads.rewarded.RewardedManager
import com.telriro.premiumhelper.Analytics
import com.telriro.premiumhelper.Preferences
import com.telriro.premiumhelper.configuration.Configuration
import kotlinx.coroutines.CoroutineScope

class AdManager(
    application: Application,
    phScope: CoroutineScope,
    configuration: Configuration,
    preferences: Preferences,
    analytics: Analytics,
) {
    private val interstitialManager = InterstitialManager(phScope, application, configuration, preferences, analytics)
    val interstitialApi: InterstitialsApi get() = interstitialManager
    val rewardedApi = RewardedManager(phScope, configuration, analytics)

    // The stand-in ad SDKs need no start-up, so loading may begin at once.
    init { interstitialManager.onAdsProviderInitCompleted() }

    companion object {
        // Lambda bodies that only third-party branches name.
        @JvmStatic fun b(adManager: AdManager): Any? = null
        @JvmStatic fun c(adManager: AdManager): Any? = null
    }
}
