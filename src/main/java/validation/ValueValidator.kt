package validation

// Checks one value.
interface ValueValidator {
    fun isValidValue(value: Any?): Boolean
}
