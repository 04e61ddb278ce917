package androidx.window.layout;

import android.view.View;
import android.webkit.TracingConfig;

public final class w_2 {
  public static void e() {
    new TracingConfig.Builder();
  }

  public static void f(int ambientColor, View view) {
    // Only the ambient shadow colour changes. The spot shadow colour is left as it was.
    view.setOutlineAmbientShadowColor(ambientColor);
  }
}
