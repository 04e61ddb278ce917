/*
 * Loads and shows rewarded ads through the Google Mobile Ads SDK, driving the RewardedProvider
 * lifecycle hooks. Loading suspends on a cancellable continuation, and the SDK load callback
 * updates provider state and the caller's RewardedLoadingCallback before resuming with the ad or
 * an exception. Showing attaches a full-screen callback that forwards show events to the
 * RewardedAdRequestCallback, and the earned reward goes to onRewardGranted.
 */
package com.telriro.ads.rewarded.admob

import timber.log.Timber

import android.app.Activity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.telriro.ads.PhAdError
import com.telriro.ads.interstitial.admob.mapToPhAdError
import com.telriro.ads.rewarded.RewardItem
import com.telriro.ads.rewarded.RewardedAdRequestCallback
import com.telriro.ads.rewarded.RewardedLoadingCallback
import com.telriro.ads.rewarded.RewardedProvider
import com.telriro.premiumhelper.Analytics
import com.telriro.premiumhelper.configuration.Configuration

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class AdMobRewardedProvider(
    phScope: CoroutineScope,
    private val configuration: Configuration,
    private val analytics: Analytics,
) : RewardedProvider<RewardedAd>(phScope) {

    /**
     * Each load call gets its own callback bound to its own continuation, so the SDK result
     * resumes only the coroutine that started that load.
     */
    private fun buildLoadingCallback(
        activity: Activity,
        adUnitId: String,
        loadingCallback: RewardedLoadingCallback,
        continuation: CancellableContinuation<RewardedAd?>,
    ): RewardedAdLoadCallback {
        return object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                // A cancelled or already resumed coroutine is no longer active. Returning here
                // skips all notifications and avoids resuming twice, which would throw
                // IllegalStateException.
                if (!continuation.isActive) {
                    Timber.w("[RewardedManager] onAdLoaded. Job not active. Return")
                    return
                }

                Timber.d("[RewardedManager] AdMob rewarded ad loaded. AdUnitId=${ad.adUnitId}")
                // Paid impressions report the adUnitId the load was requested with and the
                // mediation adapter class from the ad's response info.
                ad.setOnPaidEventListener { adValue ->
                    analytics.onPaidImpression(adUnitId, adValue, ad.responseInfo.mediationAdapterClassName)
                }
                // Provider state is updated before the caller's callback and the resume, so code
                // running after the suspension sees loading as finished.
                onLoadingFinished(ad)
                loadingCallback.onLoadingCompleted()
                continuation.resume(ad)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                if (!continuation.isActive) {
                    Timber.d("[RewardedManager] onAdFailedToLoad. Job not active. Return")
                    return
                }

                Timber.e("[RewardedManager] AdMob rewarded ad loading failed. Error - ${error.message}")

                onLoadingFinished(null)
                loadingCallback.onLoadingFailed(activity, PhAdError.LoadAdError(error.message))
                // The suspended load call throws a RuntimeException carrying the SDK message,
                // after the loading callback has already received a PhAdError.
                continuation.resumeWithException(RuntimeException(error.message))
            }
        }
    }

    override suspend fun loadRewardedInternal(
        activity: Activity,
        adUnitId: String,
        loadingCallback: RewardedLoadingCallback,
    ): RewardedAd? {
        // Suspends until one of the load callbacks resumes it. If the coroutine is cancelled
        // first, the later SDK callback is dropped by the isActive checks.
        return suspendCancellableCoroutine {
            onLoadingStarted()
            loadingCallback.onLoadingStarted()
            Timber.d("[RewardedManager] AdMob start ad loading. AdUnitId=$adUnitId")
            val request = AdRequest.Builder().build()
            RewardedAd.load(
                activity,
                adUnitId,
                request,
                buildLoadingCallback(activity, adUnitId, loadingCallback, it)
            )
        }
    }

    override fun showRewardedInternal(
        activity: Activity,
        rewardedAd: RewardedAd,
        requestCallback: RewardedAdRequestCallback
    ) {
        // The content callback is set before show so that no show, impression or click event is
        // missed.
        rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Timber.d("[RewardedManager] AdMob onAdDismissedFullScreenContent")
                onAdClosed(requestCallback)
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                Timber.d("[RewardedManager] AdMob onAdFailedToShowFullScreenContent. Error code=${error.code}")
                // A failed show reports only onError, and onAdClosed is not reached on this path.
                requestCallback.onError(error.mapToPhAdError)
            }

            override fun onAdShowedFullScreenContent() {
                Timber.d("[RewardedManager] AdMob onAdShowedFullScreenContent")
                requestCallback.onStartShow()
            }

            override fun onAdImpression() {
                Timber.d("[RewardedManager] AdMob onAdImpression")
                requestCallback.onImpression()
            }

            override fun onAdClicked() {
                Timber.d("[RewardedManager] AdMob onAdClicked")
                requestCallback.onClick()
            }
        }

        // The listener passed to show fires when the user earns the reward, and its type and
        // amount are copied into the library's RewardItem.
        rewardedAd.show(activity) {
            Timber.d("[RewardedManager] AdMob onUserEarnedReward")
            onRewardGranted(RewardItem(it.type, it.amount))
        }
    }

    companion object {
        /** The reward listener above, as DispatchListener calls it. */
        @JvmStatic fun grantReward(provider: AdMobRewardedProvider, reward: com.google.android.gms.ads.rewarded.RewardItem) =
            provider.onRewardGranted(RewardItem(reward.type, reward.amount))
    }
}
