// Stand-in for Vungle SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.vungle.ads.internal;

public class j_2 {
    public static void b(j_2 target) {}

    public static void d(j_2 target) {}
}
