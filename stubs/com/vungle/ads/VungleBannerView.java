// Stand-in for Vungle SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.vungle.ads;

import android.view.View;

public class VungleBannerView {
    public static void a(VungleBannerView banner, View view) {}
}
