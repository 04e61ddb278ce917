// Stand-in for Vungle SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.vungle.ads;

import android.view.View;

public class BannerView {
    public static void a(BannerView banner, View view) {}
}
