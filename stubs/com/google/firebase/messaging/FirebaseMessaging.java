// Stand-in for Firebase Cloud Messaging: no messaging here.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseMessaging {
    public static void c(FirebaseMessaging messaging) {
    }

    public static void o(FirebaseMessaging messaging, TaskCompletionSource<?> source) {
    }
}
