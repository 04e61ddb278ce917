// Stand-in for AppLovin SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.applovin.impl;

public class v1_2 {
    public static void D(v1_2 target) {}
    public static void L(v1_2 target) {}
    public static void M(v1_2 target) {}
}
