package helpers

import android.app.Activity

/** The pro button: the premium offering, with the screen it is on as the source. */
fun setScreenName(activity: Activity, screenName: String) = Analytics2.showPremiumOffering(activity, screenName)

/** Called before an external picker opens, so that coming back shows no app-open interstitial. */
fun showIsnterstitialAppOpen() = Analytics2.prepareExternalLaunch()
