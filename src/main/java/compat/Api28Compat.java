/*
 * Static one-line wrappers around building a TracingConfig and setting a view's outline ambient
 * shadow color.
 */
package compat;

import android.view.View;
import android.webkit.TracingConfig;

public final class Api28Compat {
  public static void newTracingConfigBuilder() {
    new TracingConfig.Builder();
  }

  public static void setOutlineAmbientShadowColor(int ambientColor, View view) {
    view.setOutlineAmbientShadowColor(ambientColor);
  }
}
