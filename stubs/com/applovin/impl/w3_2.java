// Stand-in for AppLovin SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.applovin.impl;

public class w3_2 {
    public static void b(w3_2 target) {}
}
