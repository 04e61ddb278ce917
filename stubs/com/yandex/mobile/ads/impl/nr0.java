// Stand-in for Yandex Mobile Ads internals that the app's multiplex listeners call; no ad SDK runs here.
package com.yandex.mobile.ads.impl;

public class nr0 {
    public interface a_2 {
        void invoke(Object value);
    }

    public interface b_2 {
        void a(Object value, vb0 extra);
    }
}
