/*
 * Groups three single-call helpers. The first creates a non-italic default-family typeface at an
 * exact weight with the three-argument Typeface.create, which needs API 28. The others mark a job
 * as important while the app is in the foreground and set a bottom app bar's ambient shadow colour
 * to 0, which is fully transparent.
 */
package app.typeface;

import android.app.job.JobInfo;
import android.graphics.Typeface;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class TypefaceUtils {
    public static Typeface createTypeface(int weight) {
        return Typeface.create(Typeface.DEFAULT, weight, false);
    }

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void clearAmbientShadow(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineAmbientShadowColor(0);
    }
}
