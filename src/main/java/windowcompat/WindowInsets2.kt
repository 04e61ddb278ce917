package windowcompat

import androidx.core.view.WindowInsetsCompat

// Window insets; the left and right system-window insets.
class WindowInsets2(@JvmField val insets: WindowInsetsCompat) {
    fun leftInset(): Int = insets.systemWindowInsetLeft

    fun rightInset(): Int = insets.systemWindowInsetRight
}
