/*
 * Yields only values, reading the slot after each key and advancing two slots per call.
 */
package support.collect

class ValueIterator<K, V> : MapIteratorBase<K, V, V>() {
    override fun next(): V {
        val i = this.index
        this.index = i + 2
        return this.array[i + 1] as V
    }
}
