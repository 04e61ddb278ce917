/*
 * Decides when an interstitial ad may be loaded and shown, based on purchase state, capping rules,
 * app foreground state and the time since the app last came back from the background. Android
 * lifecycle observers keep track of the visible activity and hot-start time, and those values feed
 * the checks in showInterstitialAd. Loading is delegated to the configured InterstitialProvider,
 * which reports back through the InterstitialLoadingCallback methods. A failed load schedules a
 * retry with a growing delay. Closing or failing a shown ad clears the pending request and starts
 * preloading the next one.
 */
package com.telriro.ads.interstitial

import timber.log.Timber
import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.telriro.ads.AdType
import com.telriro.ads.FullscreenAdRequestCallback
import com.telriro.ads.PhAdError
import com.telriro.ads.ad_unit_provider.AdUnitIdProvider
import com.telriro.ads.ad_unit_provider.AdUnitIdProviderFactory
import com.telriro.ads.utils.AdsErrorReporter
import com.telriro.premiumhelper.Analytics
import com.telriro.premiumhelper.BuildConfig
import com.telriro.premiumhelper.Preferences
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.performance.AdsLoadingPerformance
import com.telriro.premiumhelper.util.ActivityLifecycleCallbacksAdapter
import com.telriro.premiumhelper.util.InterstitialCappingType
import com.telriro.premiumhelper.util.TimeCapping
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.pow

/**
 * A class that manages interstitial ad loading and showing logic,
 * Has capping and threshold checking.
 * */
internal class InterstitialManager(
    private val phScope: CoroutineScope,
    private val application: Application,
    private val configuration: Configuration,
    private val preferences: Preferences,
    private val analytics: Analytics,
) : InterstitialsApi, InterstitialLoadingCallback {

    /**
     * Statics that read capping seconds from configuration per call, so they always reflect the
     * current remote values.
     */
    companion object {
        /**
         * This one-second value is also the base retry delay used by onLoadingFailed.
         */
        const val INTERSTITIAL_DELAY_MILLIS = 1000L

        /**
         * The retry delay multiplies by this factor on each consecutive failed load attempt.
         */
        private const val LOADING_DELAY_FACTOR = 2.0
        private const val INITIAL_LOADING_RETRY_DELAY = INTERSTITIAL_DELAY_MILLIS

        // The capping lambdas below, as the app.ui.callbacks suppliers call them.
        @JvmStatic fun cappingSeconds(manager: InterstitialManager) = manager.configuration.get(BuildConfig.PH_INTERSTITIAL_CAPPING_SECONDS).toLong()
        @JvmStatic fun onActionCappingSeconds(manager: InterstitialManager) = manager.configuration.get(BuildConfig.PH_INTERSTITIAL_ON_ACTION_CAPPING_SECONDS).toLong()
        @JvmStatic fun cappingCoordinatorOf(manager: InterstitialManager) = manager.cappingCoordinator
    }

    /**
     * Coordinator that allows checking capping for on-action and on-view capping types
     * */
    private val cappingCoordinator: InterstitialCappingCoordinator by lazy {
        // Both cappings are seeded from the same stored timestamp. They differ only in which
        // configuration key supplies their capping seconds, and that key is read through a lambda
        // each time a check runs.
        InterstitialCappingCoordinator(
            onViewCapping = TimeCapping.ofSeconds(
                cappingSecondsProvider = {
                    configuration.get(BuildConfig.PH_INTERSTITIAL_CAPPING_SECONDS).toLong()
                },
                lastCappingTime = preferences.get(
                    "interstitial_capping_timestamp",
                    0L
                ),
                false
            ),
            onActionCapping = TimeCapping.ofSeconds(
                cappingSecondsProvider = {
                    configuration.get(BuildConfig.PH_INTERSTITIAL_ON_ACTION_CAPPING_SECONDS).toLong()
                },
                lastCappingTime = preferences.get(
                    "interstitial_capping_timestamp",
                    0L
                ),
                false
            ),
        )
    }

    /**
     * The factory builds the provider from the current configuration, and onConfigurationUpdated
     * calls it again to replace the provider.
     */
    private val interstitialProviderFactory = InterstitialProviderFactory(
        phScope = phScope,
        analytics = analytics,
    )

    private val adUnitIdProviderFactory = AdUnitIdProviderFactory()

    /** Current configuration's [InterstitialProvider] */
    internal var interstitialProvider = interstitialProviderFactory.createProvider(configuration)

    /** Current configuration's [AdUnitIdProvider] */
    private var adUnitIdProvider = adUnitIdProviderFactory.createAdUnitIdProvider(configuration)

    /**
     * Looked up through the current provider on every read, so the value changes after the
     * provider is replaced in onConfigurationUpdated.
     */
    private val adUnitId: String
        get() = adUnitIdProvider.getInterstitialADUnit()

    /**
     * Tracks the latest resumed activity, or null once it has paused and no other activity has
     * resumed. preCacheAd needs a non-null value, so ads are never loaded while no activity is
     * visible.
     */
    internal var currentVisibleActivity: Activity? = null

    /** Whether app is in foreground or in background */
    private var isAppInForeground: Boolean? = null

    /** Timestamp of last app start after being in background */
    private var lastHotStartTime: Long? = null

    /** Timestamp of the last loading start */
    private var startLoadingTime: Long = 0L

    /**
     * Counts consecutive failed loads to drive the exponential retry delay. It is reset to zero
     * after a successful load or a configuration update.
     */
    private var loadingAttemptsCount: Int = 0

    /** Callback which will be called when ad is shown */
    private var requestCallback: FullscreenAdRequestCallback? = null

    /**
     * Registers the observers that keep the visible activity, the hot-start time and the
     * session-capping reset up to date for the lifetime of this manager.
     */
    init {
        listenForVisibleActivity()
        listenForHotStartTime()
        registerProcessLifecycleCallbacks()
    }

    private fun listenForHotStartTime() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            object : DefaultLifecycleObserver {

                override fun onStart(owner: LifecycleOwner) {
                    // On the first onStart the previous value is null, which marks a cold start,
                    // so no hot-start time is recorded. Only later returns to the foreground set
                    // lastHotStartTime.
                    val isForeground = isAppInForeground
                    isAppInForeground = true
                    if (isForeground != null) {
                        lastHotStartTime = System.currentTimeMillis()

                        Timber.d("[InterstitialManager] lastHotStartTime = $lastHotStartTime")
                    }
                }

                override fun onStop(owner: LifecycleOwner) {
                    isAppInForeground = false
                }
            }
        )
    }

    private fun listenForVisibleActivity() {
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {

            override fun onActivityResumed(activity: Activity) {
                if (currentVisibleActivity != activity) {
                    currentVisibleActivity = activity
                }
            }

            // Clearing is delayed by 100 ms. When one activity pauses and another resumes within
            // that window, the new activity has already replaced the value, so the equality check
            // leaves it alone.
            override fun onActivityPaused(activity: Activity) {
                phScope.launch {
                    delay(100)
                    if (currentVisibleActivity == activity) {
                        currentVisibleActivity = null
                    }
                }
            }
        })
    }

    private fun onClick() {
        Timber.d("[InterstitialManager] onClick")
        analytics.onAdClick(AdType.INTERSTITIAL)
    }

    /**
     * Runs when a shown ad is dismissed. It releases the request slot, preloads the next ad and
     * records the show in the capping coordinator.
     */
    private fun onClosed() {
        Timber.d("[InterstitialManager] onClosed")

        onInterstitialEnded()

        cappingCoordinator.interstitialShown()

        // updating timestamp to measure interstitial capping if required
        if (configuration.getValue<Configuration.CappingType>(BuildConfig.PH_INTERSTITIAL_CAPPING_TYPE) == Configuration.CappingType.GLOBAL) {
            preferences.set("interstitial_capping_timestamp", System.currentTimeMillis())
        }
    }

    /**
     * The manager-side error handling clears the pending request and preloads the next ad before
     * the error is reported asynchronously for the given activity.
     */
    private fun onError(activity: Activity, error: PhAdError) {
        Timber.e("[InterstitialManager] onError: error=$error")
        onInterstitialEnded()
        AdsErrorReporter.reportAdErrorAsync(
            activity = activity,
            adType = "interstitial",
            message = error.message
        )
    }

    private fun onImpression() {
        // [analytics]
        Timber.d("[InterstitialManager] onImpression")
        PremiumHelper.getInstance().analytics.trackFtueEvent("First_interstitial_impression")
    }

    /**
     * Shared by onClosed and onError. Clearing requestCallback here lets showInterstitialAd accept
     * the next request.
     */
    private fun onInterstitialEnded() {
        requestCallback = null

        // Load next interstitial
        preCacheAd()
    }

    /**
     * Elapsed time is measured from startLoadingTime, which onLoadingStarted sets.
     */
    private fun onLoadingFinished(succeeded: Boolean) {
        val time = System.currentTimeMillis() - startLoadingTime
        Timber.d("[InterstitialManager] onLoadingFinished:time=$time")

        AdsLoadingPerformance.getInstance().onEndInterstitialLoading(time)
    }

    private fun onStartShow() {
        // [analytics]
        Timber.d("[InterstitialManager] onStartShow")
        PremiumHelper.getInstance().analytics.trackFtueEvent("First_interstitial_shown")

        analytics.onAdShown(AdType.INTERSTITIAL)
    }

    /** Checks whether ads can be preloaded and preloads if they can */
    private fun preCacheAd(delay: Long = 0) {
        Timber.d("[InterstitialManager] preCacheAd. Delay = $delay")

        // The ad unit id is captured before the delay, so a retry uses the id that was current
        // when it was scheduled. The visible activity, by contrast, is read only after the delay.
        // If no activity is visible at that moment, nothing is loaded and no further retry is
        // scheduled.
        val adUnitId = this.adUnitId
        phScope.launch {
            delay(delay)
            val currentActivity = currentVisibleActivity
            if (currentActivity != null) {
                interstitialProvider.loadInterstitial(currentActivity, adUnitId, this@InterstitialManager)
            }
        }
    }

    private fun registerProcessLifecycleCallbacks() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {

            // In SESSION capping mode each return to the foreground starts a fresh capping window,
            // unless preferences ask for the next app start to be ignored.
            override fun onStart(owner: LifecycleOwner) {
                val isSessionCapping =
                    configuration.getValue<Configuration.CappingType>(BuildConfig.PH_INTERSTITIAL_CAPPING_TYPE) == Configuration.CappingType.SESSION
                val canResetOnAppLaunch =
                    !preferences.isNextAppStartIgnored

                if (isSessionCapping && canResetOnAppLaunch) {
                    cappingCoordinator.reset()
                }
            }
        })
    }

    /**
     * Constructs a new [FullscreenAdRequestCallback] that proxies essential methods to the one provided,
     * while also allowing the [InterstitialManager] implementation to have an opportunity to
     * adjust some logic on certain events.
     * */
    private fun wrapCallback(activity: Activity, source: FullscreenAdRequestCallback) = object : FullscreenAdRequestCallback(
        ignoreCappingCheck = source.ignoreCappingCheck,
        cappingType = source.cappingType,
        showAdDelayMillis = source.showAdDelayMillis
    ) {

        // Every override runs the manager's own handling before forwarding the event to the
        // caller's callback.
        override fun onStartShow() {
            this@InterstitialManager.onStartShow()
            source.onStartShow()
        }

        override fun onImpression() {
            this@InterstitialManager.onImpression()
            source.onImpression()
        }

        override fun onClick() {
            this@InterstitialManager.onClick()
            source.onClick()
        }

        override fun onError(error: PhAdError) {
            this@InterstitialManager.onError(activity, error)
            source.onError(error)
        }

        override fun onClosed() {
            this@InterstitialManager.onClosed()
            source.onClosed()
        }
    }

    /**
     * Returns false for users with an active purchase, when no ad is loaded, or when the given
     * capping type has not yet expired.
     */
    override fun canShowInterstitial(cappingType: InterstitialCappingType): Boolean {
        return !preferences.hasActivePurchase() && isInterstitialLoaded() && cappingCoordinator.check(cappingType)
    }

    override fun isInterstitialLoaded(): Boolean {
        return interstitialProvider.isInterstitialLoaded()
    }

    /**
     * Starts the first preload once the ads SDK is ready.
     */
    fun onAdsProviderInitCompleted() {
        Timber.d("[InterstitialManager] onAdsProviderInitCompleted")

        preCacheAd()
    }

    /**
     * The provider and the ad unit provider are both rebuilt, and the retry counter is reset. This
     * ensures a new setup starts with the shortest retry delay.
     */
    fun onConfigurationUpdated() {
        Timber.d("[InterstitialManager] onConfigurationReady")

        // Updating configured Ad provider and Ad unit ID provider
        interstitialProvider = interstitialProviderFactory.createProvider(configuration)
        adUnitIdProvider = adUnitIdProviderFactory.createAdUnitIdProvider(configuration)

        loadingAttemptsCount = 0

        // Pre-cache ad again
        preCacheAd()
    }

    override fun onLoadingCompleted() {
        onLoadingFinished(true)

        // [analytics]
        PremiumHelper.getInstance().analytics.trackFtueEvent("First_interstitial_loaded")

        // Loading succeeded. Reset loadingAttemptsCount
        loadingAttemptsCount = 0
    }

    /**
     * The request slot is released here as well, so a request whose load failed does not block
     * later show attempts.
     */
    override fun onLoadingFailed(activity: Activity, error: PhAdError.LoadAdError) {
        onLoadingFinished(false)
        AdsErrorReporter.reportAdErrorAsync(
            activity = activity,
            adType = "interstitial",
            message = error.message
        )

        requestCallback = null

        // Retry loading of ad with a growing delay: 2 sec, 4 sec, 8 sec...
        val delay =
            LOADING_DELAY_FACTOR.pow(++loadingAttemptsCount).toLong() *
                INITIAL_LOADING_RETRY_DELAY

        preCacheAd(delay)
    }

    override fun onLoadingStarted() {
        Timber.d("[InterstitialManager] onLoadingStarted")
        this.startLoadingTime = System.currentTimeMillis()
        AdsLoadingPerformance.getInstance().onStartInterstitialLoading()
    }

    /**
     * Drops any cached ads in the provider and immediately starts loading a new one.
     */
    override fun resetInterstitials() {
        Timber.d("[InterstitialManager] resetInterstitials")
        interstitialProvider.clearInterstitials()
        preCacheAd()
    }

    /**
     * The checks run in a fixed order, and the first one that fails reports its own error to the
     * caller and returns: premium user, ad-fraud guard, capping, background state, hot-start
     * threshold, then a request already in progress.
     */
    override fun showInterstitialAd(activity: Activity, requestCallback: FullscreenAdRequestCallback) {
        Timber.d("[InterstitialManager] showInterstitialAd")

        if (preferences.hasActivePurchase()) {
            Timber.w("[InterstitialManager] User is Premium. Don't show ad for Premium users")
            requestCallback.onError(PhAdError.UserIsPremium)
            return
        }

        // With fraud prevention enabled, a show is refused unless an ad is already loaded.
        if (configuration.get(BuildConfig.PH_PREVENT_AD_FRAUD) && !isInterstitialLoaded()) {
            Timber.w("[InterstitialManager] Ad forbidden by AD Fraud")
            requestCallback.onError(PhAdError.ForbiddenByAdFraud)

            return
        }

        // Callers may bypass capping through ignoreCappingCheck. The remaining checks still apply
        // to them.
        if (!requestCallback.ignoreCappingCheck && !cappingCoordinator.check(requestCallback.cappingType)) {
            Timber.w("[InterstitialManager] Skip Ad. Capping time not passed")
            requestCallback.onError(PhAdError.NoCappingTimePassed)
            return
        }

        // A null value means no onStart has been observed yet, and that case is treated the same
        // as being in the background.
        if (isAppInForeground != true) {
            Timber.w("[InterstitialManager] Skip Ad. App is in background")
            requestCallback.onError(PhAdError.AppIsInBackground)
            return
        }

        val thresholdTimeMillis = configuration.get(BuildConfig.PH_BACKGROUND_INTERSTITIAL_THRESHOLD)
        // Without a recorded hot start the elapsed time is Long.MAX_VALUE, so the threshold always
        // passes. For example, with a 5000 ms threshold and a hot start 3000 ms ago, 3000 <= 5000,
        // so the ad is skipped.
        val timeSinceLastHotStart = lastHotStartTime?.let {
            System.currentTimeMillis() - it
        } ?: Long.MAX_VALUE
        if (timeSinceLastHotStart <= thresholdTimeMillis) {
            Timber.w("[InterstitialManager] Skip Ad. Background threshold time not passed")
            requestCallback.onError(PhAdError.NoBackgroundThresholdTimePassed)
            return
        }

        // Checking and claiming the slot inside one synchronized block makes only one of several
        // concurrent requests proceed. The others get FullscreenAdAlreadyInProgress.
        synchronized(this@InterstitialManager) {
            if (this@InterstitialManager.requestCallback != null) {
                Timber.w("[InterstitialManager] Skip Ad. Previous request still in progress")
                requestCallback.onError(PhAdError.FullscreenAdAlreadyInProgress)
                return
            }
            this@InterstitialManager.requestCallback = requestCallback
        }

        // The provider receives the wrapped callback, so show events pass through the manager's
        // handlers. Passing this manager as the loading callback routes any load the provider
        // starts back into its timing and retry logic.
        interstitialProvider.showInterstitial(
            activity = activity,
            adUnitId = adUnitId,
            interstitialLoadingCallback = this@InterstitialManager,
            requestCallback = wrapCallback(activity, requestCallback)
        )
    }

    /**
     * Delegates to whichever provider is current at the time of the call.
     */
    suspend fun waitForInterstitial(timeoutMs: Long) = interstitialProvider.waitForInterstitial(timeoutMs)
}
