// Stands in for the maker's helper library: a small rate dialog; rating opens the app's store page.
package com.telriro.premiumhelper.ui.rate

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.telriro.premiumhelper.R

class RateDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(R.string.ph_rate_dialog_title)
        .setPositiveButton(R.string.ph_rate_dialog_positive) { _, _ ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName)))
        }
        .setNegativeButton(R.string.ph_rate_dialog_negative, null)
        .create()

    companion object {
        @JvmStatic fun b(dialog: RateDialog, view: View?) = dialog.dismiss()
    }
}
