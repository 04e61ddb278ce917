// Stand-in for Vungle SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.vungle.ads;

import android.view.View;

public class t_2 {
    public static void d(t_2 target, View view) {}

    public static void e(t_2 target, View view) {}

    public static class b {
        public static void e(t_2 target) {}
    }
}
