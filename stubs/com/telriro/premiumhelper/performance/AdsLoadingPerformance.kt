// Stands in for the maker's helper library: logs how long interstitials take to load, when performance events are on.
package com.telriro.premiumhelper.performance

import android.os.Bundle
import android.util.Log

class AdsLoadingPerformance private constructor() : BaseTracker() {
    fun onStartInterstitialLoading() = sendEvent { Log.d(TAG, "interstitial loading started") }

    fun onEndInterstitialLoading(timeMillis: Long) = sendEvent { Log.d(TAG, "interstitial loading took $timeMillis ms") }

    companion object {
        private const val TAG = "AdsLoadingPerformance"
        private val instance = AdsLoadingPerformance()

        @JvmStatic fun getInstance() = instance

        // A lambda body that only third-party branches name.
        @JvmStatic fun b(params: Bundle): Any? = null
    }
}
