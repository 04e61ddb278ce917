// Stands in for the maker's helper library: lambda bodies that only third-party branches name; nothing here runs them.
package com.telriro.premiumhelper.support;

import androidx.appcompat.app.AppCompatActivity;

public class ContactSupportActivity extends AppCompatActivity {
    public static Object k(ContactSupportActivity activity) {
        return null;
    }

    public static Object l(ContactSupportActivity activity) {
        return null;
    }
}
