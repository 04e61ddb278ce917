// Stands in for the maker's helper library: its entry point. Ads run through the app's ad code over stand-in ad SDKs;
// billing is not rebuilt (the offering opens, but no purchase is ever made); links, settings and the rate dialog are real.
package com.telriro.premiumhelper

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ProcessLifecycleOwner
import com.telriro.ads.AdManager
import com.telriro.ads.FullscreenAdRequestCallback
import com.telriro.premium.b_2
import com.telriro.premiumhelper.billing.Offer
import com.telriro.premiumhelper.billing.PurchaseResult
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.ui.rate.RateDialog
import com.telriro.premiumhelper.util.ActivityLifecycleCallbacksAdapter
import com.telriro.premiumhelper.util.InterstitialCappingType
import com.telriro.premiumhelper.util.doOnStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class PremiumHelper private constructor(private val application: Application) {
    private val phScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val preferences = Preferences(application)
    val configuration = Configuration(isDebugMode = application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
    val analytics = Analytics()
    val utils = PremiumHelperUtils()
    val adsApi = AdManager(application, phScope, configuration, preferences, analytics)
    val relaunchCoordinator = RelaunchCoordinator()

    init {
        // Registered after the interstitial manager's observer, so that one still sees the flag.
        ProcessLifecycleOwner.get().lifecycle.doOnStart { preferences.isNextAppStartIgnored = false }
    }

    fun hasActivePurchase() = preferences.hasActivePurchase()

    /** The next return to the app (from a picker or the settings) does not count as an app start. */
    fun ignoreNextAppStart() {
        preferences.isNextAppStartIgnored = true
    }

    /** A happy moment asks for an interstitial, under all of the interstitial rules. */
    fun onHappyMoment(activity: Activity, requestCode: Int, delayMillis: Int) {
        Log.d(TAG, "onHappyMoment requestCode=$requestCode")
        adsApi.interstitialApi.showInterstitialAd(
            activity,
            FullscreenAdRequestCallback(false, InterstitialCappingType.ON_ACTION, delayMillis.toLong())
        )
    }

    /** The happy moment happens on the next activity that resumes. */
    fun showHappyMomentOnNextActivity(activity: Activity, delayMillis: Int) {
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
            override fun onActivityResumed(resumed: Activity) {
                if (resumed === activity) return
                application.unregisterActivityLifecycleCallbacks(this)
                onHappyMoment(resumed, -1, delayMillis)
            }
        })
    }

    /** Opens the offering screen; billing is not rebuilt, so nothing can be bought there. */
    fun showPremiumOffering(activity: Activity, source: String) {
        analytics.onPremiumOfferingShown(source)
        activity.startActivity(Intent(activity, b_2::class.java).putExtra("source", source))
    }

    /** Billing is not rebuilt: every purchase reports that it did not happen. */
    fun launchBillingFlow(activity: Activity, offer: Offer): Flow<PurchaseResult> {
        Log.w(TAG, "No billing here: ${offer.sku} not bought")
        return flowOf(PurchaseResult(isSuccess = false))
    }

    fun showTermsAndConditions(activity: Activity) = openLink(activity, link(activity, R.string.ph_terms_link))

    fun showPrivacyPolicy(activity: Activity) = openLink(activity, link(activity, R.string.ph_privacy_policy_link))

    /** The survey learns which screen the user came from. */
    fun openSurvey(activity: Activity, screenName: String) =
        openLink(activity, link(activity, R.string.ph_survey_link).buildUpon().appendQueryParameter("screen", screenName).build())

    fun showContactSupport(activity: Activity) =
        activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.ph_support_email))))

    fun showRateDialog(fragmentManager: FragmentManager) = RateDialog().show(fragmentManager, "RATE_DIALOG")

    private fun link(activity: Activity, linkRes: Int) = Uri.parse(activity.getString(linkRes))

    private fun openLink(activity: Activity, uri: Uri) = activity.startActivity(Intent(Intent.ACTION_VIEW, uri))

    companion object {
        private const val TAG = "PremiumHelper"
        private var instance: PremiumHelper? = null

        @JvmStatic
        fun getInstance(): PremiumHelper = checkNotNull(instance) { "PremiumHelper.initialize is called in Application.onCreate" }

        /** Called once from the application's onCreate, on the main thread. */
        @JvmStatic
        fun initialize(application: Application) {
            instance = PremiumHelper(application)
        }
    }
}
