// Stands in for the maker's helper library: its stored values, in SharedPreferences.
package com.telriro.premiumhelper

import android.content.Context
import androidx.annotation.VisibleForTesting

class Preferences(context: Context) {
    private val prefs = context.getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE)

    /** Billing is not rebuilt: no purchase is active unless a test sets one. */
    @VisibleForTesting
    var activePurchase = false

    fun hasActivePurchase() = activePurchase

    fun get(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)

    fun set(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    var isNextAppStartIgnored: Boolean
        get() = prefs.getBoolean("is_next_app_start_ignored", false)
        set(value) = prefs.edit().putBoolean("is_next_app_start_ignored", value).apply()
}
