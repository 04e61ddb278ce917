// Stand-in for Vungle SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.vungle.ads.internal.presenter;

public class e_2 {
    public static void a(e_2 target) {}

    public static void e(e_2 target) {}
}
