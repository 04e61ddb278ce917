// Stand-in for AppLovin SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.applovin.impl.sdk;

public class o_2 {
    public void a(String key, String value) {}
}
