// Stand-in for Vungle SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.vungle.ads.internal;

public class b_2 {
    public static class a {
        public static void d(b_2 target) {}

        public static void f(b_2 target) {}
    }
}
