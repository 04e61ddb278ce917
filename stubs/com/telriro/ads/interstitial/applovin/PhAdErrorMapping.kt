// Stands in for the maker's helper library: an AppLovin show error as a PhAdError.
package com.telriro.ads.interstitial.applovin

import com.applovin.mediation.MaxError
import com.telriro.ads.PhAdError

val MaxError.mapToPhAdError: PhAdError
    get() = PhAdError.ShowAdError("AppLovin error code $code: $message")
