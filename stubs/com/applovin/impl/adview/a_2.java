// Stand-in for AppLovin SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.applovin.impl.adview;

import android.webkit.WebView;

public class a_2 {
    public static void d(WebView webView) {}
}
