// Stands in for the maker's helper library: its small intent helpers.
package com.telriro.premiumhelper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class PremiumHelperUtils {
    fun openApplicationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun putDestActivityExtra(intent: Intent, destActivity: Class<*>): Intent =
        intent.putExtra("dest_activity", destActivity.name)
}
