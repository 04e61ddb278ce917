// Stands in for the maker's helper library: what callers may ask of the interstitial manager.
package com.telriro.ads.interstitial

import android.app.Activity
import com.telriro.ads.FullscreenAdRequestCallback
import com.telriro.premiumhelper.util.InterstitialCappingType

interface InterstitialsApi {
    fun canShowInterstitial(cappingType: InterstitialCappingType): Boolean
    fun isInterstitialLoaded(): Boolean
    fun resetInterstitials()
    fun showInterstitialAd(activity: Activity, requestCallback: FullscreenAdRequestCallback)
}
