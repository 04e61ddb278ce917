// Stand-in for an AppMetrica internal: does nothing.
package io.appmetrica.analytics.impl;

public class b6_2 {
    public static void a(b6_2 target) {
    }
}
