/*
 * Holds one empty static method and one that lets hidden system bars reappear briefly on swipe.
 */
package compat;

import android.view.WindowInsetsController;

public final class SystemBarsBehaviorCompat {
  public static void noOp() {}

  public static void showTransientBarsBySwipe(WindowInsetsController controller) {
    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
  }
}
