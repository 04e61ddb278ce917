package selection

// Prepares a select view's popup for its current state.
object SelectionUtils {
    @JvmStatic
    fun prepareSelection(view: Any, state: Any) {}
}
