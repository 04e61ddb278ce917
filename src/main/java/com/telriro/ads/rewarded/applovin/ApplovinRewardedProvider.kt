/*
 * Loads and shows rewarded ads through AppLovin MAX, using the same RewardedProvider lifecycle and
 * callbacks as the AdMob provider. Loading suspends on a cancellable continuation. It creates the
 * MaxRewardedAd for the unit and attaches a revenue listener and a load-only listener, then calls
 * loadAd. That listener notifies the provider and the caller before resuming. A MaxRewardedAd
 * holds a single listener, so showing replaces the load listener with a show-only one that
 * forwards display, click, hide and reward events.
 */
package com.telriro.ads.rewarded.applovin

import timber.log.Timber

import android.app.Activity

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.telriro.ads.PhAdError
import com.telriro.ads.interstitial.applovin.mapToPhAdError
import com.telriro.ads.rewarded.RewardItem
import com.telriro.ads.rewarded.RewardedAdRequestCallback
import com.telriro.ads.rewarded.RewardedLoadingCallback
import com.telriro.ads.rewarded.RewardedProvider
import com.telriro.ads.utils.ApplovinRevenueHelper
import com.telriro.premiumhelper.PremiumHelper

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ApplovinRewardedProvider(phScope: CoroutineScope) : RewardedProvider<MaxRewardedAd>(phScope) {

    /**
     * Only the two load events act here. Display, click and reward handlers stay empty because
     * buildShowCallback's listener replaces this one before the ad is shown.
     */
    private fun buildLoadingCallback(
        activity: Activity,
        maxRewardedAd: MaxRewardedAd,
        rewardedLoadingCallback: RewardedLoadingCallback,
        continuation: CancellableContinuation<MaxRewardedAd?>,
    ): MaxRewardedAdListener {
        return object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                // A cancelled or already resumed coroutine is inactive. Returning avoids notifying
                // anyone and avoids a second resume, which would throw.
                if (!continuation.isActive) {
                    Timber.w("[RewardedManager] onAdLoaded. Job not active. Return")
                    return
                }

                Timber.d("[RewardedManager] Applovin rewarded loaded. AdUnitId=${ad.adUnitId}")
                // The MaxRewardedAd captured at load time is stored and returned, not the MaxAd
                // passed in, because showing needs the MaxRewardedAd.
                onLoadingFinished(maxRewardedAd)
                rewardedLoadingCallback.onLoadingCompleted()
                continuation.resume(maxRewardedAd)
            }

            override fun onAdDisplayed(ad: MaxAd) {}

            override fun onAdHidden(ad: MaxAd) {}

            override fun onAdClicked(ad: MaxAd) {}

            override fun onAdLoadFailed(adUnit: String, error: MaxError) {
                if (!continuation.isActive) {
                    Timber.d("[RewardedManager] onAdFailedToLoad. Job not active. Return")
                    return
                }

                Timber.e("[RewardedManager] Applovin rewarded loading failed. Error - ${error.message}")
                onLoadingFinished(null)
                rewardedLoadingCallback.onLoadingFailed(activity, PhAdError.LoadAdError(error.message))
                // The suspended load call throws a plain Throwable with the SDK message, after the
                // caller has been told through onLoadingFailed.
                continuation.resumeWithException(Throwable(error.message))
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {}
        }
    }

    /**
     * Load events are ignored here, since this listener is installed only after loading has
     * finished.
     */
    private fun buildShowCallback(
        callback: RewardedAdRequestCallback,
    ): MaxRewardedAdListener {
        return object : MaxRewardedAdListener {
            override fun onAdClicked(ad: MaxAd) {
                Timber.d("[RewardedManager] Applovin onAdClicked")
                callback.onClick()
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                Timber.d("[RewardedManager] Applovin onAdDisplayFailed. Error code=${error.code}")
                callback.onError(error.mapToPhAdError)
            }

            /**
             * Display reports both the start of the show and the impression, so the request
             * callback receives the same pair of events as with AdMob.
             */
            override fun onAdDisplayed(ad: MaxAd) {
                Timber.d("[RewardedManager] Applovin onAdDisplayed")
                callback.onStartShow()
                callback.onImpression()
            }

            override fun onAdHidden(ad: MaxAd) {
                Timber.d("[RewardedManager] Applovin onAdHidden")
                onAdClosed(callback)
            }

            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                Timber.d("[RewardedManager] Applovin onUserRewarded: $reward")
                // The reward's label becomes the RewardItem type.
                onRewardGranted(RewardItem(reward.label, reward.amount))
            }

            override fun onAdLoaded(ad: MaxAd) {}
            override fun onAdLoadFailed(adUnit: String, error: MaxError) {}
        }
    }

    override suspend fun loadRewardedInternal(
        activity: Activity,
        adUnitId: String,
        loadingCallback: RewardedLoadingCallback,
    ): MaxRewardedAd? {
        return suspendCancellableCoroutine {
            onLoadingStarted()
            loadingCallback.onLoadingStarted()
            Timber.d("[RewardedManager] Applovin start ad loading. AdUnitId=$adUnitId")
            val maxRewardedAd = MaxRewardedAd.getInstance(adUnitId)
            // Revenue goes to the PremiumHelper singleton's analytics, with the MaxAd converted by
            // ApplovinRevenueHelper, because this provider has no injected Analytics.
            maxRewardedAd.setRevenueListener { ad: MaxAd ->
                PremiumHelper.getInstance().analytics.onPaidImpression(ApplovinRevenueHelper.convertParameters(ad))
            }
            // The listener is set before loadAd so the load result reaches this continuation.
            maxRewardedAd.setListener(
                buildLoadingCallback(activity, maxRewardedAd, loadingCallback, it)
            )
            maxRewardedAd.loadAd()
        }
    }

    override fun showRewardedInternal(
        activity: Activity,
        rewardedAd: MaxRewardedAd,
        requestCallback: RewardedAdRequestCallback
    ) {
        // Replacing the listener turns later load events into no-ops and routes show events to the
        // request callback.
        rewardedAd.setListener(buildShowCallback(requestCallback))
        rewardedAd.showAd(activity)
    }
}
