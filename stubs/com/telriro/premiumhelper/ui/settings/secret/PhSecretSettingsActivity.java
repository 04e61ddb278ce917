// Stands in for the maker's helper library: lambda bodies that only third-party branches name; nothing here runs them.
package com.telriro.premiumhelper.ui.settings.secret;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class PhSecretSettingsActivity extends AppCompatActivity {
    public static void k(PhSecretSettingsActivity activity, View view) {
    }

    public static void l(PhSecretSettingsActivity activity, View view) {
    }

    public static void m(PhSecretSettingsActivity activity, View view) {
    }
}
