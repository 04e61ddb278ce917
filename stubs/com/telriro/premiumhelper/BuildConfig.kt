// Stands in for the maker's helper library: the configuration keys and their defaults.
package com.telriro.premiumhelper

import com.telriro.premiumhelper.configuration.Configuration.AdsProvider
import com.telriro.premiumhelper.configuration.Configuration.CappingType
import com.telriro.premiumhelper.configuration.Configuration.ConfigParam

object BuildConfig {
    @JvmField val PH_INTERSTITIAL_CAPPING_SECONDS = ConfigParam("interstitial_capping_seconds", 30L)
    @JvmField val PH_INTERSTITIAL_ON_ACTION_CAPPING_SECONDS = ConfigParam("interstitial_on_action_capping_seconds", 30L)
    @JvmField val PH_INTERSTITIAL_CAPPING_TYPE = ConfigParam("interstitial_capping_type", CappingType.GLOBAL)
    @JvmField val PH_PREVENT_AD_FRAUD = ConfigParam("prevent_ad_fraud", false)
    @JvmField val PH_BACKGROUND_INTERSTITIAL_THRESHOLD = ConfigParam("background_interstitial_threshold", 3000L)
    @JvmField val PH_SEND_PERFORMANCE_EVENTS = ConfigParam("send_performance_events", true)
    @JvmField val PH_ADS_PROVIDER = ConfigParam("ads_provider", AdsProvider.ADMOB)
    @JvmField val PH_MAIN_SKU = ConfigParam("main_sku", "premium_yearly")
    // Google's published AdMob test units.
    @JvmField val PH_INTERSTITIAL_AD_UNIT = ConfigParam("main_interstitial", "ca-app-pub-3940256099942544/1033173712")
    @JvmField val PH_REWARDED_AD_UNIT = ConfigParam("main_rewarded", "ca-app-pub-3940256099942544/5224354917")
}
