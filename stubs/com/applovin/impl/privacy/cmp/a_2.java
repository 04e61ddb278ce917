// Stand-in for AppLovin SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.applovin.impl.privacy.cmp;

public class a_2 {
    public static void b(a_2 target, a_3 listener, Object formError) {}

    public interface a_3 {
    }
}
