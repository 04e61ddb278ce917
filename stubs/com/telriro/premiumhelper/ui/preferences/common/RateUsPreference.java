// Stands in for the maker's helper library: the settings row that shows the rate dialog.
package com.telriro.premiumhelper.ui.preferences.common;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.telriro.premiumhelper.PremiumHelper;

public final class RateUsPreference {
    public static boolean b(Context context, Preference preference) {
        PremiumHelper.getInstance().showRateDialog(((FragmentActivity) context).getSupportFragmentManager());
        return true;
    }
}
