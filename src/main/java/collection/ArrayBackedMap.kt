package collection

// androidx.collection's ArrayMap under the name app/services uses.
typealias ArrayBackedMap<K, V> = androidx.collection.ArrayMap<K, V>
