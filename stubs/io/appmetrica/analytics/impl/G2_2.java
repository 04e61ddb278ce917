// Stand-in for an AppMetrica internal: reads no usage stats.
package io.appmetrica.analytics.impl;

import android.app.usage.UsageStatsManager;

public class G2_2 {
    public static Object b(i2_2 target, UsageStatsManager manager) {
        return null;
    }
}
