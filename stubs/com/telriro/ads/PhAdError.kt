// Stands in for the maker's helper library: why a full-screen ad did not load or show.
package com.telriro.ads

sealed class PhAdError(val message: String) {
    class LoadAdError(message: String) : PhAdError(message)
    class ShowAdError(message: String) : PhAdError(message)
    object UserIsPremium : PhAdError("User is premium")
    object ForbiddenByAdFraud : PhAdError("Forbidden by ad fraud prevention")
    object NoCappingTimePassed : PhAdError("Capping time not passed")
    object AppIsInBackground : PhAdError("App is in background")
    object NoBackgroundThresholdTimePassed : PhAdError("Background threshold time not passed")
    object FullscreenAdAlreadyInProgress : PhAdError("Full-screen ad already in progress")

    override fun toString() = "${javaClass.simpleName}($message)"
}
