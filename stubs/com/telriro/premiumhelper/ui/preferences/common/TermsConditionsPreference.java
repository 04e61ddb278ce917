// Stands in for the maker's helper library: the settings row that opens the terms and conditions.
package com.telriro.premiumhelper.ui.preferences.common;

import android.app.Activity;
import android.content.Context;

import androidx.preference.Preference;

import com.telriro.premiumhelper.PremiumHelper;

public final class TermsConditionsPreference {
    public static boolean b(Context context, Preference preference) {
        PremiumHelper.getInstance().showTermsAndConditions((Activity) context);
        return true;
    }
}
