// Stand-in for Vungle SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.vungle.ads;

public class h_2 {
    public static void b(h_2 target) {}
}
