// Stand-in for AppLovin SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
}
