// Stand-in for Crashlytics' remote config listener: Crashlytics does not run here.
package com.google.firebase.crashlytics.internal;

public class CrashlyticsRemoteConfigListener {
}
