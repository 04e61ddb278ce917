package collection

// androidx.collection's ArrayMap under the name datamapping/ uses.
typealias CompactMap<K, V> = androidx.collection.ArrayMap<K, V>
