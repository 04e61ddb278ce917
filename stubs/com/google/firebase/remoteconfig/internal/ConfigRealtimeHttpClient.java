// Stand-in for Remote Config's realtime client: nothing is fetched.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigRealtimeHttpClient {
    public static Object a(ConfigRealtimeHttpClient client, Task<?> first, Task<?> second) {
        return null;
    }
}
