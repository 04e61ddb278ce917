package insets

import android.view.View
import androidx.core.view.WindowInsetsCompat

// Layout direction of a view, and the inset listener that gets its start/end padding.
object InsetsUtils {
    @JvmStatic
    fun isRtl(view: View): Boolean = view.layoutDirection == View.LAYOUT_DIRECTION_RTL

    interface InsetsListener {
        fun onApplyInsets(v: View, insets: WindowInsetsCompat, padding: RelativePadding): WindowInsetsCompat
    }

    class RelativePadding(@JvmField var start: Int, @JvmField var top: Int, @JvmField var end: Int, @JvmField var bottom: Int)
}
