// Stand-in for an AppMetrica internal: does nothing.
package io.appmetrica.analytics.impl;

public class p1_2 {
    public static void a(Object[] args) {
    }
}
