package compat

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

// Window insets: impl gives the insets of a type mask; consumed is the fully consumed value.
class ViewInsets(@JvmField val impl: Impl) {
    class Impl(private val insets: WindowInsetsCompat) {
        fun getInsets(typeMask: Int): Insets = insets.getInsets(typeMask)
    }

    companion object {
        @JvmField
        val consumed = ViewInsets(Impl(WindowInsetsCompat.CONSUMED))
    }
}
