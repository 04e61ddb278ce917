package helpers

import android.app.Activity

/** Logs the screen the user is on. */
fun setScreenName(activity: Activity, screenName: String) = Analytics2.logScreenEvent(activity, screenName)

/** Called before an external picker opens, so that coming back shows no app-open interstitial. */
fun showIsnterstitialAppOpen() = Analytics2.prepareExternalLaunch()
