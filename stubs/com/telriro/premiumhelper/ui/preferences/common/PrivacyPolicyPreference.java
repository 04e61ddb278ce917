// Stands in for the maker's helper library: the settings row that opens the privacy policy.
package com.telriro.premiumhelper.ui.preferences.common;

import android.app.Activity;
import android.content.Context;

import androidx.preference.Preference;

import com.telriro.premiumhelper.PremiumHelper;

public final class PrivacyPolicyPreference {
    public static boolean b(Context context, Preference preference) {
        PremiumHelper.getInstance().showPrivacyPolicy((Activity) context);
        return true;
    }
}
