// Stands in for the maker's helper library: an AdMob show error as a PhAdError.
package com.telriro.ads.interstitial.admob

import com.google.android.gms.ads.AdError
import com.telriro.ads.PhAdError

val AdError.mapToPhAdError: PhAdError
    get() = PhAdError.ShowAdError("AdMob error code $code")
