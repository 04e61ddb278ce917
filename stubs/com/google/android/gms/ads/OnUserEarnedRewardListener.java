// Stand-in for Google Mobile Ads (AdMob): reward listener (no reward is ever granted here).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
