package comparisons

// Null-first comparison of two values, as kotlin.comparisons.compareValues.
object ValueComparisons {
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
