/*
 * Static pass-through helpers for a WindowInsets builder and a WindowInsetsController, each
 * forwarding its arguments to one platform call.
 */
package compat;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class InsetsAppearanceCompat {
  public static void setInsets(WindowInsets.Builder builder, int insetsTypes, Insets insets) {
    builder.setInsets(insetsTypes, insets);
  }

  public static void setLightStatusBars(WindowInsetsController controller) {
    int mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
    // Using the same flag as value and mask turns on light status bars and leaves every other
    // appearance bit unchanged.
    controller.setSystemBarsAppearance(mask, mask);
  }

  public static void setLightBarsAppearance(WindowInsetsController controller, int appearance) {
    int mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
    // The mask limits the change to the two light-bar bits: an appearance of 0 clears both, and
    // any other bits in appearance are ignored.
    controller.setSystemBarsAppearance(appearance, mask);
  }
}
