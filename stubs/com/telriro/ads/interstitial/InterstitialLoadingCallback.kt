// Stands in for the maker's helper library.
package com.telriro.ads.interstitial

import android.app.Activity
import com.telriro.ads.PhAdError

interface InterstitialLoadingCallback {
    fun onLoadingStarted()
    fun onLoadingCompleted()
    fun onLoadingFailed(activity: Activity, error: PhAdError.LoadAdError)
}
