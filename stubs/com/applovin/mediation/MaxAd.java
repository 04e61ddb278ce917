// Stand-in for the AppLovin MAX API that the rewarded provider calls; no ad SDK runs here.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
