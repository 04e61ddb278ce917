// Stand-in for an AppMetrica internal type.
package io.appmetrica.analytics.impl;

public class J9 {
}
