// Stand-in for an AppMetrica internal: does nothing.
package io.appmetrica.analytics.impl;

public class j2_2 {
    public static void a(j2_2 target) {
    }
}
