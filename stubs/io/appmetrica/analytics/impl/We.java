// Stand-in for an AppMetrica internal: does nothing.
package io.appmetrica.analytics.impl;

public class We {
    public static void a(We target, J9 value) {
    }
}
