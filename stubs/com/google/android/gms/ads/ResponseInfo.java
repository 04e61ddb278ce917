// Stand-in for Google Mobile Ads (AdMob): response info.
package com.google.android.gms.ads;

public final class ResponseInfo {
    public String getMediationAdapterClassName() {
        return null;
    }
}
