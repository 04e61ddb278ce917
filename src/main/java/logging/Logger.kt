package logging

import timber.log.Timber

// Debug, warning and error lines, handed on to Timber.
object Logger {
    fun d(message: String) = Timber.d(message)

    fun w(message: String) = Timber.w(message)

    fun e(message: String) = Timber.e(message)
}
