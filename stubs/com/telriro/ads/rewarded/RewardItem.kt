// Stands in for the maker's helper library: the reward an ad network grants.
package com.telriro.ads.rewarded

class RewardItem(val type: String, val amount: Int)
