package support

import errors.ErrorDetailsView

// Tells a variable monitor that a variable of the source under key changed.
class VariableChangeCallback(@JvmField val monitor: ErrorDetailsView.VariableMonitor, @JvmField val key: String, @JvmField val kind: Int) :
    (String) -> Unit {
    override fun invoke(name: String) = monitor.notifyChanged()
}
