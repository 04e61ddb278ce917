// Stands in for the maker's helper library: which capping an interstitial request counts against.
package com.telriro.premiumhelper.util

enum class InterstitialCappingType { ON_VIEW, ON_ACTION }
