// Stand-in for the AppLovin MAX rewarded ad; no ad SDK runs here, so every load ends with no fill.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
    // 204 is the no-fill code of MAX errors.
    private static final MaxError NO_FILL = new MaxError() {
        public String getMessage() { return "No fill"; }

        public int getCode() { return 204; }
    };

    private final String adUnitId;
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {}

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoadFailed(adUnitId, NO_FILL);
        }
    }

    public void showAd(Activity activity) {}
}
