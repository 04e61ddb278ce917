// Stand-in for AppLovin SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.applovin.impl;

public class q2_2 {
    public static Object t(q2_2 target, v4_2 value) { return null; }
    public static Object x(v4_2 value) { return null; }
}
