// Stands in for the maker's helper library: the ad kinds analytics reports.
package com.telriro.ads

enum class AdType { INTERSTITIAL }
