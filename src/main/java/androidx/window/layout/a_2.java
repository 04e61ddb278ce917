package androidx.window.layout;

import android.view.WindowInsetsController;

public final class a_2 {
  public static void e() {}

  public static void f(WindowInsetsController controller) {
    // Hidden system bars reappear briefly on an edge swipe, then hide again.
    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
  }
}
