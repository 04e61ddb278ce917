/*
 * Converts dp to pixels with the display density and rounds to the nearest int: 10 dp at density
 * 2.0 gives 20.
 */
package support

import android.util.DisplayMetrics
import android.util.TypedValue
import kotlin.math.roundToInt

// Density-independent pixels to pixels.
object Dimensions {
    @JvmStatic
    fun dpToPx(dp: Int, metrics: DisplayMetrics): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).roundToInt()
}
