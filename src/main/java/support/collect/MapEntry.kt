package support.collect

// One key/value pair read from an ArrayMap's slots.
class MapEntry<K, V>(val map: ArrayMap<K, V>, override val key: K, override val value: V) : Map.Entry<K, V>
