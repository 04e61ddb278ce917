package insets

import android.view.View
import windowcompat.WindowInsets2

// Layout direction of a view, and the inset listener that gets its start/end padding.
object InsetsUtils {
    @JvmStatic
    fun isRtl(view: View): Boolean = view.layoutDirection == View.LAYOUT_DIRECTION_RTL

    interface InsetsListener {
        fun onApplyInsets(v: View, insets: WindowInsets2, padding: RelativePadding): WindowInsets2
    }

    class RelativePadding(@JvmField var start: Int, @JvmField var top: Int, @JvmField var end: Int, @JvmField var bottom: Int)
}
