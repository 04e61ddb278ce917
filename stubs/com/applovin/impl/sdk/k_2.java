// Stand-in for AppLovin SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.applovin.impl.sdk;

public class k_2 {
    public static void b(k_2 target, String value) {}
    public static void i(k_2 target) {}
}
