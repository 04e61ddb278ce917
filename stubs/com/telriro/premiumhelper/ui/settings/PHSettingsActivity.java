// Stands in for the maker's helper library: lambda bodies that only third-party branches name; nothing here runs them.
package com.telriro.premiumhelper.ui.settings;

import androidx.appcompat.app.AppCompatActivity;

public class PHSettingsActivity extends AppCompatActivity {
    public static Object k(PHSettingsActivity activity) {
        return null;
    }
}
