package validation

// Checks that a list is long enough.
interface ListCheck {
    fun hasMinimumSize(list: List<*>): Boolean
}
