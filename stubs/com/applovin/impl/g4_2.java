// Stand-in for AppLovin SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.applovin.impl;

public class g4_2 {
    public static void b(Runnable runnable, boolean flag, Object first, Object second) {}

    public interface b_2 {
        void a(boolean flag, Object first, Object second);
    }
}
