// Stand-in for Vungle SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.vungle.ads.internal;

import android.view.View;

public class h_2 {
    public interface b_2 {
        void onImpression(View view);
    }
}
