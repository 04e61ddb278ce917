// Stands in for the maker's helper library: loads a rewarded ad through a network's provider, shows it once, and hands its
// reward to the request being shown.
package com.telriro.ads.rewarded

import android.app.Activity
import android.util.Log
import com.telriro.ads.PhAdError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class RewardedProvider<T>(private val phScope: CoroutineScope) {
    private var rewardedAd: T? = null
    private var requestCallback: RewardedAdRequestCallback? = null

    abstract suspend fun loadRewardedInternal(activity: Activity, adUnitId: String, loadingCallback: RewardedLoadingCallback): T?

    abstract fun showRewardedInternal(activity: Activity, rewardedAd: T, requestCallback: RewardedAdRequestCallback)

    protected fun onLoadingStarted() {
        Log.d("RewardedProvider", "loading a rewarded ad")
    }

    protected fun onLoadingFinished(ad: T?) {
        rewardedAd = ad
    }

    protected fun onAdClosed(callback: RewardedAdRequestCallback) {
        if (requestCallback === callback) requestCallback = null
    }

    protected fun onRewardGranted(rewardItem: RewardItem) {
        requestCallback?.onRewardGranted(rewardItem)
    }

    /** A failed load (thrown by loadRewardedInternal) ends in the callback's onError. */
    fun showRewardedAd(activity: Activity, adUnitId: String, loadingCallback: RewardedLoadingCallback, callback: RewardedAdRequestCallback) {
        phScope.launch {
            val ad = rewardedAd ?: try {
                loadRewardedInternal(activity, adUnitId, loadingCallback)
            } catch (e: Throwable) {
                callback.onError(PhAdError.LoadAdError(e.message ?: "Rewarded ad failed to load"))
                return@launch
            }
            if (ad == null) {
                callback.onError(PhAdError.LoadAdError("No rewarded ad"))
                return@launch
            }
            rewardedAd = null
            requestCallback = callback
            showRewardedInternal(activity, ad, callback)
        }
    }
}
