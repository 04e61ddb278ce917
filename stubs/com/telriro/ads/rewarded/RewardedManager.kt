// Stands in for the maker's helper library: the rewarded API; runs each request through the provider the configuration names.
package com.telriro.ads.rewarded

import android.app.Activity
import android.util.Log
import com.telriro.ads.PhAdError
import com.telriro.ads.ad_unit_provider.AdUnitIdProviderFactory
import com.telriro.ads.rewarded.admob.AdMobRewardedProvider
import com.telriro.ads.rewarded.applovin.ApplovinRewardedProvider
import com.telriro.ads.utils.AdsErrorReporter
import com.telriro.premiumhelper.Analytics
import com.telriro.premiumhelper.BuildConfig
import com.telriro.premiumhelper.configuration.Configuration
import kotlinx.coroutines.CoroutineScope

class RewardedManager(phScope: CoroutineScope, private val configuration: Configuration, analytics: Analytics) :
    RewardedLoadingCallback {

    private val provider: RewardedProvider<*> = when (configuration.get(BuildConfig.PH_ADS_PROVIDER)) {
        Configuration.AdsProvider.ADMOB -> AdMobRewardedProvider(phScope, configuration, analytics)
        Configuration.AdsProvider.APPLOVIN -> ApplovinRewardedProvider(phScope)
    }

    fun showRewardedAd(activity: Activity, callback: RewardedAdRequestCallback) {
        val adUnitId = AdUnitIdProviderFactory().createAdUnitIdProvider(configuration).getRewardedADUnit()
        provider.showRewardedAd(activity, adUnitId, this, callback)
    }

    override fun onLoadingStarted() {
        Log.d("RewardedManager", "loading started")
    }

    override fun onLoadingCompleted() {
        Log.d("RewardedManager", "loading completed")
    }

    override fun onLoadingFailed(activity: Activity, error: PhAdError.LoadAdError) {
        AdsErrorReporter.reportAdErrorAsync(activity = activity, adType = "rewarded", message = error.message)
    }
}
