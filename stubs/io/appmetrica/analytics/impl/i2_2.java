// Stand-in for an AppMetrica internal type.
package io.appmetrica.analytics.impl;

public class i2_2 {
}
