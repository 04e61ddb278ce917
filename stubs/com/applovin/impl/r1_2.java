// Stand-in for AppLovin SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.applovin.impl;

public class r1_2 {
    public static void k(r1_2 target, String value) {}
    public static void l(r1_2 target, boolean flag, Void first, Void second) {}
}
