// Stands in for the maker's helper library: lambda bodies that only third-party branches name; nothing here runs them.
package com.telriro.premiumhelper.ui.rate;

import android.view.View;

public final class RateBarDialog {
    public static void c(RateBarDialog dialog, View view) {
    }
}
