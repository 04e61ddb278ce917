package compat

import android.view.View

// Applies window insets to a view and returns what is left.
interface InsetsListener {
    fun onApplyInsets(v: View, insets: ViewInsets): ViewInsets
}
