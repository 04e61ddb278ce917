// Stand-in for Vungle SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.vungle.ads.internal.platform;

public class a_2 {
    public static void b(a_2 target, Object appSetIdInfo) {}
}
