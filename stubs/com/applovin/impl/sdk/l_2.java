// Stand-in for AppLovin SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.applovin.impl.sdk;

public class l_2 {
    public static void b(l_2 target) {}
}
