package store

// Maps a stored row (a cursor) to a value.
interface StoreFunction {
    fun apply(value: Any?): Any?
}
