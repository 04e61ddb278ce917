// Stand-in for Yandex Mobile Ads internals that the app's multiplex listeners call; no ad SDK runs here.
package com.yandex.mobile.ads.impl;

public class c40 {
    public static class a_2 {
        public static void f(a_2 target, c40 value) {}
    }
}
