// Stand-in for Crashlytics' task helpers: Crashlytics does not run here.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;

public class Utils {
    public static Object b(CountDownLatch latch, Task<?> task) {
        return null;
    }

    public static Object d(TaskCompletionSource<?> source, Task<?> task) {
        return null;
    }
}
