package errorlog

// Logs an error of a view.
fun Any.logError(error: Throwable?) {}
