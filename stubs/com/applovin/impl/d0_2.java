// Stand-in for AppLovin SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.applovin.impl;

public class d0_2 {
    public static void j(d0_2 target) {}
}
