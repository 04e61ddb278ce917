package support.collect

class EntryIterator<K, V>(val map: ArrayMap<K, V>) : MapIteratorBase<K, V, MapEntry<K, V>>() {
    override fun next(): MapEntry<K, V> {
        // Keys and values are stored interleaved, so each entry spans two slots.
        val i = index
        index = i + 2
        // At index 4 the key is array[4] and the value is array[5]. Index then becomes 6.
        return MapEntry(map, array[i] as K, array[i + 1] as V)
    }
}
