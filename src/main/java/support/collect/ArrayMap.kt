package support.collect

// The map that EntryIterator walks; its entries are handed out as MapEntry.
class ArrayMap<K, V>
