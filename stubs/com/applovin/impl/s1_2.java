// Stand-in for AppLovin SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.applovin.impl;

public class s1_2 {
    public static void F(s1_2 target) {}
}
