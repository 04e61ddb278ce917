// Stands in for the maker's helper library: reports ad errors (to the log; there is no reporting service here).
package com.telriro.ads.utils

import android.app.Activity
import android.util.Log

object AdsErrorReporter {
    fun reportAdErrorAsync(activity: Activity, adType: String, message: String) {
        Log.w("AdsErrorReporter", "$adType ad error on ${activity.localClassName}: $message")
    }
}
