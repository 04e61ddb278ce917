// Stand-in for Yandex Mobile Ads internals that the app's multiplex listeners call; no ad SDK runs here.
package com.yandex.mobile.ads.impl;

public class g61 {
    public static void b(g61 target, i3_2 value) {}
}
