// Stands in for the maker's helper library: its analytics events (to the log; there is no analytics service here).
package com.telriro.premiumhelper

import android.os.Bundle
import android.util.Log
import com.telriro.ads.AdType

class Analytics {
    private fun log(event: String) = Log.d("PremiumHelperAnalytics", event)

    fun trackFtueEvent(event: String) = log(event)

    fun onPurchaseStarted(source: String, sku: String) = log("purchase_started source=$source sku=$sku")

    fun onAdClick(type: AdType) = log("ad_clicked $type")

    fun onAdShown(type: AdType) = log("ad_shown $type")

    fun onPaidImpression(params: Bundle) = log("paid_ad_impression $params")

    fun onPaidImpression(adUnitId: String, adValue: Any, mediationAdapterClassName: String?) =
        log("paid_ad_impression $adUnitId $adValue $mediationAdapterClassName")

    fun onPremiumOfferingShown(source: String) = log("premium_offering source=$source")
}
