// Stands in for the maker's helper library: a settings row that hands its click to its listener.
package com.telriro.premiumhelper.ui.preferences.common;

import androidx.preference.Preference;

public final class SafeClickPreference {
    public static boolean a(SafeClickPreference safeClickPreference, Preference.OnPreferenceClickListener listener, Preference preference) {
        return listener.onPreferenceClick(preference);
    }
}
