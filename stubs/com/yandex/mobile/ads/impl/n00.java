// Stand-in for Yandex Mobile Ads internals that the app's multiplex listeners call; no ad SDK runs here.
package com.yandex.mobile.ads.impl;

import java.util.Collections;
import java.util.List;

public class n00 {
    public static List j(c_2 target, int[] captured, int count, l52 value, int[] out) {
        return Collections.emptyList();
    }

    public static class c_2 {
    }

    public static class g_2 {
        public interface a_2 {
            List a(int count, l52 value, int[] out);
        }
    }
}
