package visibility

// Tracks a view's visibility and tells its listeners when it changes.
class VisibilityTracker {
    @JvmField
    val callbacks = Callbacks()

    @JvmField
    var notifyPending = false

    class Callbacks {
        @JvmField
        val listeners = ArrayList<Listener>()
    }

    interface Listener {
        fun onVisibilityChanged()
    }
}
