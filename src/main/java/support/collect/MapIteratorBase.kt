/*
 * Holds the cursor state shared by map iterators: a slot array, the current index and a size
 * bound, all replaced together by setState.
 */
package support.collect

abstract class MapIteratorBase<K, V, out T> : Iterator<T> {
    var size: Int = 0
    var index: Int = 0
    var array: Array<Any?> = TrieNode.EMPTY.buffer

    override fun hasNext(): Boolean = index < size

    fun setState(array: Array<Any?>, size: Int, index: Int) {
        this.array = array
        this.size = size
        this.index = index
    }
}
