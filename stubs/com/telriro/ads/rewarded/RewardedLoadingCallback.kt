// Stands in for the maker's helper library.
package com.telriro.ads.rewarded

import android.app.Activity
import com.telriro.ads.PhAdError

interface RewardedLoadingCallback {
    fun onLoadingStarted()
    fun onLoadingCompleted()
    fun onLoadingFailed(activity: Activity, error: PhAdError.LoadAdError)
}
