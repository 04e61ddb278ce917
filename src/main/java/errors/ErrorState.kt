package errors

// What the error counter shows: the counts, their texts, and whether details are open.
data class ErrorState(
    val showDetails: Boolean,
    val warningCount: Int,
    val errorCount: Int,
    val warningsText: String,
    val errorsText: String
) {
    // "errors/warnings" when both are present, else the one count present, else empty.
    fun counterText(): String = when {
        errorCount > 0 && warningCount > 0 -> "$errorCount/$warningCount"
        errorCount > 0 -> "$errorCount"
        warningCount > 0 -> "$warningCount"
        else -> ""
    }
}
