// Stands in for the maker's helper library: lambda bodies that only third-party branches name; nothing here runs them.
package com.telriro.premiumhelper.ui.settings;

import android.view.View;

public final class SettingsApi {
    public static void a(View view, View clicked) {
    }
}
