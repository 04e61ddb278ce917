// Stand-in for Yandex Mobile Ads internals that the app's multiplex listeners call; no ad SDK runs here.
package com.yandex.mobile.ads.impl;

public class zy {
    public static void g0(ed.a_2 target, vh1 value, ed result) {}

    public static void r(zy target, bi1 value, ed result, vb0 extra) {}
}
