package validation

// Checks a list.
interface ListValidator {
    fun isValidList(results: List<*>): Boolean
}
