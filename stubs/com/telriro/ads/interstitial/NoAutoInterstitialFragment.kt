// Stands in for the maker's helper library: marks a fragment during which no interstitial is shown by itself.
package com.telriro.ads.interstitial

interface NoAutoInterstitialFragment
