/*
 * A FrameLayout whose single TextView child is added during construction. A VariableMonitor holds
 * variable sources by name and variables keyed by string pairs. The three handlers are only
 * stored.
 */
package errors

import actions.IndexedAction
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import app.collections.VariableSource

// The error details panel: the message text and a monitor of the variables in scope.
class ErrorDetailsView(
    context: Context,
    @JvmField val onLogError: (Throwable?) -> Unit,
    @JvmField val onClose: IndexedAction,
    @JvmField val onCopy: IndexedAction
) : FrameLayout(context) {
    @JvmField
    val messageView = TextView(context).also { addView(it) }

    @JvmField
    val variableMonitor = VariableMonitor()

    class VariableMonitor {
        @JvmField
        var sources: Map<String, VariableSource> = emptyMap()

        // LinkedHashMap iterates in insertion order, so variables come back in the order they were
        // added.
        @JvmField
        val variablesByName = LinkedHashMap<Pair<String, String>, VariableSource.Variable>()

        fun notifyChanged() {}
    }
}
