// Stand-in for AppLovin SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.v4_2;

public class b_2 {
    public static Object A(b_2 target, v4_2 value) { return null; }
    public static Object e(b_2 target, v4_2 value) { return null; }
    public static Object f(b_2 target, v4_2 value) { return null; }
    public static Object h(b_2 target, v4_2 value) { return null; }
    public static Object z(f_2 target, v4_2 value) { return null; }
    public static Object u(v4_2 value) { return null; }
    public static Object y(v4_2 value) { return null; }
    public static Object H(v4_2 value) { return null; }
    public static Object J(v4_2 value) { return null; }
}
