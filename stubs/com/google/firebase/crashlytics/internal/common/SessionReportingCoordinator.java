// Stand-in for Crashlytics' session reporting coordinator: no reports are sent.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {
    public static Object b(SessionReportingCoordinator coordinator, Task<?> task) {
        return null;
    }
}
