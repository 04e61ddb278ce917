// Stand-in for Yandex Mobile Ads internals that the app's multiplex listeners call; no ad SDK runs here.
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.app.Activity;
import android.view.View;

public class IntegrationInspectorActivity extends Activity {
    public static void d(IntegrationInspectorActivity activity, View view) {}
}
