/*
 * Static wrappers that each make one call to a newer Android platform API with fixed arguments and
 * return its result, if any.
 */
package compat;

import android.app.ActivityManager;
import android.media.RouteDiscoveryPreference;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

import java.util.List;

public final class SdkCompat {

    public static void buildDiscoveryPreference(RouteDiscoveryPreference.Builder builder) {
        builder.build();
    }

    public static List getProcessExitReasons(ActivityManager manager, String packageName) {
        // A pid of 0 matches any process of the package, and the limit of 1 keeps at most one
        // record in the returned list.
        return manager.getHistoricalProcessExitReasons(packageName, 0, 1);
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static void applySystemBarsAppearance(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 8);
    }

}
