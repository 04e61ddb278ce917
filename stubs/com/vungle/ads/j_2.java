// Stand-in for Vungle SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.vungle.ads;

public class j_2 {
    public static class a {
        public static void g(j_2 target) {}
    }
}
