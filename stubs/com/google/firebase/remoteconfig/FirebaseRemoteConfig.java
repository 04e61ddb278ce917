// Stand-in for Firebase Remote Config: nothing is fetched, the task completes empty.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    public static Task<Void> g(FirebaseRemoteConfig config, Void unused) {
        return Tasks.forResult(null);
    }
}
