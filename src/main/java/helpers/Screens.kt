package helpers

import android.app.Activity

/** Opens the premium offering from the named screen, as the other screens' pro buttons do. */
fun showPremiumOffering(activity: Activity, screenName: String) = Analytics2.showPremiumOffering(activity, screenName)

/** Called before an external picker opens, so that coming back shows no app-open interstitial. */
fun prepareExternalLaunch() = Analytics2.prepareExternalLaunch()
