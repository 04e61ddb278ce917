// Stand-in for Yandex Mobile Ads mediation internals that the app's multiplex listeners call; no ad SDK runs here.
package com.monetization.ads.mediation.banner;

public class e_2 {
    public static void b(d_2 target) {}
}
