package errors

import android.view.ViewGroup
import expressions.ExpressionsRuntime
import runtime.RuntimeTree

// Controls the error counter and details views shown over a root view, from its model's state.
class ErrorViewController(@JvmField val root: ViewGroup, @JvmField val model: Model, @JvmField val alwaysVisible: Boolean) {
    @JvmField
    var lastState: ErrorState? = null

    @JvmField
    var counterContainer: ViewGroup? = null

    @JvmField
    var detailsView: ErrorDetailsView? = null

    abstract class Model(@JvmField val divView: DivView) {
        abstract val state: ErrorState

        abstract fun update(state: ErrorState)
    }

    class DivView(@JvmField val runtimeStore: RuntimeStore?)

    class RuntimeStore(@JvmField val tree: RuntimeTree, @JvmField val rootRuntime: ExpressionsRuntime?)
}
