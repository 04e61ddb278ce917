/*
 * Reports whether touch exploration is on: false when disabled, otherwise the accessibility
 * service's answer, queried once and then cached for every instance.
 */
package app.accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager

class TouchExplorationChecker(
    @JvmField val enabled: Boolean,
) {

    companion object {
        // Shared across instances; resolved once from the system service.
        @JvmField
        var cachedTouchExploration: Boolean? = null
    }

    fun isTouchExplorationActive(context: Context): Boolean {
        if (!enabled) return false
        cachedTouchExploration?.let { return it }

        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        // A missing AccessibilityManager yields false, and that false is cached just like a real
        // answer.
        val result = am?.isTouchExplorationEnabled ?: false
        cachedTouchExploration = result
        return result
    }
}
