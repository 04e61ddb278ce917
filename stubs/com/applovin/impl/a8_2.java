// Stand-in for AppLovin SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.applovin.impl;

public class a8_2 {
    public static void e(com.applovin.impl.sdk.k_2 sdk) {}
}
