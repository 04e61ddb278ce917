// Stands in for the maker's helper library: the ad network's interstitials. Ad SDKs are not rebuilt: no interstitial ever loads.
package com.telriro.ads.interstitial

import android.app.Activity
import com.telriro.ads.FullscreenAdRequestCallback
import com.telriro.ads.PhAdError
import kotlinx.coroutines.delay

class InterstitialProvider {
    fun loadInterstitial(activity: Activity, adUnitId: String, callback: InterstitialLoadingCallback) {
        callback.onLoadingStarted()
        callback.onLoadingFailed(activity, PhAdError.LoadAdError("No interstitial for $adUnitId: no ad SDK here"))
    }

    fun isInterstitialLoaded() = false

    fun clearInterstitials() {}

    fun showInterstitial(
        activity: Activity,
        adUnitId: String,
        interstitialLoadingCallback: InterstitialLoadingCallback,
        requestCallback: FullscreenAdRequestCallback,
    ) {
        requestCallback.onError(PhAdError.LoadAdError("No interstitial loaded for $adUnitId"))
    }

    /** Nothing loads, so the wait always ends at the timeout. */
    suspend fun waitForInterstitial(timeoutMs: Long): Boolean {
        delay(timeoutMs)
        return false
    }
}
