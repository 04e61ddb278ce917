package support

// Reports an exception at a severity.
interface ErrorReporter : (Exception, ErrorLevel) -> Unit
