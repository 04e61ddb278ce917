// Stands in for the maker's helper library: an AppLovin paid impression as analytics parameters.
package com.telriro.ads.utils

import android.os.Bundle
import androidx.core.os.bundleOf
import com.applovin.mediation.MaxAd

object ApplovinRevenueHelper {
    fun convertParameters(ad: MaxAd): Bundle = bundleOf("ad_unit_id" to ad.adUnitId)
}
