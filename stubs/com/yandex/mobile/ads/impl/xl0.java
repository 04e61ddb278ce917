// Stand-in for Yandex Mobile Ads internals that the app's multiplex listeners call; no ad SDK runs here.
package com.yandex.mobile.ads.impl;

import java.util.HashSet;

public class xl0 {
    public static void a(HashSet<?> set, tn0 value) {}
}
