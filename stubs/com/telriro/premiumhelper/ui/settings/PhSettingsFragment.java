// Stands in for the maker's helper library: lambda bodies that only third-party branches name; nothing here runs them.
package com.telriro.premiumhelper.ui.settings;

import androidx.preference.Preference;

public final class PhSettingsFragment {
    public static Object b(PhSettingsFragment fragment) {
        return null;
    }

    public static boolean c(PhSettingsFragment fragment, Preference preference) {
        return false;
    }

    public static boolean d(PhSettingsFragment fragment, Preference preference) {
        return false;
    }

    public static boolean e(PhSettingsFragment fragment, Preference preference) {
        return false;
    }
}
