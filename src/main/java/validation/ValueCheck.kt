package validation

// Checks one value.
interface ValueCheck {
    fun isValid(value: Any?): Boolean
}
