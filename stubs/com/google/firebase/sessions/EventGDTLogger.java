// Stand-in for Firebase Sessions' event logger: nothing is sent.
package com.google.firebase.sessions;

public class EventGDTLogger {
    public static void a(EventGDTLogger logger, SessionEvent event) {
    }
}
