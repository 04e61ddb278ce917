// Stands in for the maker's helper library: the ad unit ids the configuration names.
package com.telriro.ads.ad_unit_provider

import com.telriro.premiumhelper.BuildConfig
import com.telriro.premiumhelper.configuration.Configuration

class AdUnitIdProvider(private val configuration: Configuration) {
    fun getInterstitialADUnit(): String = configuration.get(BuildConfig.PH_INTERSTITIAL_AD_UNIT)
    fun getRewardedADUnit(): String = configuration.get(BuildConfig.PH_REWARDED_AD_UNIT)
}
