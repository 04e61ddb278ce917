// Stand-in for Google Mobile Ads (AdMob): a paid event's value.
package com.google.android.gms.ads;

public final class AdValue {
}
