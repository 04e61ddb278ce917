package support

// Severity of a reported error.
enum class ErrorLevel { ERROR }
