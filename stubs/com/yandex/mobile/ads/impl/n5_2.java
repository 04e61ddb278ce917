// Stand-in for Yandex Mobile Ads internals that the app's multiplex listeners call; no ad SDK runs here.
package com.yandex.mobile.ads.impl;

public class n5_2 {
    public static void d(n5_2 target, tn0 value) {}
}
