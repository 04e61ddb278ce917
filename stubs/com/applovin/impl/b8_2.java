// Stand-in for AppLovin SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.applovin.impl;

import android.webkit.WebView;

public class b8_2 {
    public static void e(WebView webView) {}
    public static void f(WebView webView, String script) {}
}
