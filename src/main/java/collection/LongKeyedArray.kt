package collection

// androidx.collection's LongSparseArray under the name app/services uses.
typealias LongKeyedArray<E> = androidx.collection.LongSparseArray<E>
