package errors

// Fails an assertion with the given message.
object Failures {
    @JvmStatic
    fun fail(message: String) {
        throw AssertionError(message)
    }
}
