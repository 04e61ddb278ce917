// Stands in for the maker's helper library: a caller's rewarded-ad request and its events.
package com.telriro.ads.rewarded

import com.telriro.ads.PhAdError

open class RewardedAdRequestCallback {
    open fun onRewardGranted(rewardItem: RewardItem) {}
    open fun onStartShow() {}
    open fun onImpression() {}
    open fun onClick() {}
    open fun onError(error: PhAdError) {}
}
