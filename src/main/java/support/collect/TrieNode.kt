package support.collect

// A slot array; EMPTY is the shared empty one iterators start from.
class ArrayUtils(@JvmField val buffer: Array<Any?>) {
    companion object {
        @JvmField
        val EMPTY = ArrayUtils(arrayOf())
    }
}
