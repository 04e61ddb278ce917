// Stand-in for AppLovin SDK internals that the app's multiplex listeners call; no ad SDK runs here.
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    public static void d(CommunicatorMessageImpl message) {}
}
