package app.collections

import lookup.ValueProvider

import app.typeface.TypefaceProvider

import util.RuntimeErrors

import android.view.View

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The type of data depends on the constructor: a Map, a TypefaceProvider, a queue for kind 4, a
 * HashMap for other kinds, or an ArrayList. Each method casts to the type it needs and throws
 * ClassCastException on a mismatch.
 */
class ValueStore : ValueProvider {
    @JvmField
    val data: Any
    constructor(data: Map<String?,Any?>) {
      this.data = data
    }
    constructor(typefaceProvider: TypefaceProvider) {
        data = typefaceProvider
    }

    constructor(kind: Int, flag: Boolean) {
        data = when (kind) {
            4 -> ConcurrentLinkedQueue<Any>()
            else -> HashMap<Any, Any>()
        }
    }

    constructor(kind: Int) {
        data = ArrayList<Any>()
    }

    override fun get(name: String): Any? {
        return (data as Map<*, *>).get(name)
    }

    // Adds a value to the max-heap unless it already sits at the front or the back of the list
    fun heapInsert(value: Int) {

        val list = data as MutableList<Int>
        // Duplicates are only caught at the root or the last slot. An equal value deeper in the
        // heap is still inserted.
        if (!list.isEmpty() && (list[0] == value || list[list.size - 1] == value)) {
            return
        }

        // Append to the last position
        val endPos = list.size
        list.add(value)
        var idx = endPos
        while (idx > 0) {
            // Parent = (idx + 1 >>> 1) - 1
            val parent = (idx + 1).ushr(1) - 1
            val ps = list[parent]
            // A value equal to its parent stops here, so ties stay below.
            if (value <= ps) break

            // Otherwise, move the parent down into this slot and continue up
            list[idx] = ps
            idx = parent
        }

        // The value is now finally placed at 'idx'
        list[idx] = value
    }

    /**
     * Returns the first float stored for this view and key. It returns NaN when the view, the key
     * or any value is missing, or when the array is empty.
     */
    fun getViewValue(view: View?, key: String?): Float {
        val hashMap = this.data as HashMap<View?, HashMap<String?, FloatArray?>?>
        if (hashMap.containsKey(view)) {
            val valuesByKey = hashMap[view]
            if (valuesByKey != null && valuesByKey.containsKey(key)) {
                val fArr = valuesByKey[key]
                if (fArr != null && fArr.size > 0) {
                    return fArr[0]
                }
            }
        }
        return Float.NaN
    }

    // Removes every occurrence of the heap's root value and returns it
    fun removeMax(): Int {

        val list = data as MutableList<Int>
        // If fail returns, the NullPointerException still ensures nothing is read from an empty
        // list.
        if (list.size <= 0) {
            RuntimeErrors.fail("Set is empty")
            throw NullPointerException()
        }
        var root = list[0]
        // Repeats while the new root still equals the removed value, so every copy that rises to
        // the top is removed before returning.
        while (list.isNotEmpty() && list[0] == root) {
            list[0] = list.last()
            list.removeAt(list.size - 1)

            var currentIdx = 0
            // Only indices below size/2 have children. For example, size 5 gives half 2, so only
            // nodes 0 and 1 are sifted.
            val half = list.size ushr 1

            while (currentIdx < half) {
                val currentVal = list[currentIdx]

                // Left child: 2*currentIdx+1, Right child: 2*currentIdx+2
                var bestIdx = currentIdx
                var bestVal = currentVal

                val leftIdx = 2 * currentIdx + 1
                val rightIdx = leftIdx + 1

                val hasLeft = leftIdx < list.size
                val hasRight = rightIdx < list.size

                // Determine if left child is better
                if (hasLeft) {
                    val leftVal = list[leftIdx]
                    // The comparison is strict, so on a tie the parent stays and the left child
                    // wins over the right.
                    if (leftVal > bestVal) {
                        bestIdx = leftIdx
                        bestVal = leftVal
                    }
                }

                // Determine if right child is better
                if (hasRight) {
                    val rightVal = list[rightIdx]
                    if (rightVal > bestVal) {
                        bestIdx = rightIdx
                        bestVal = rightVal
                    }
                }

                // If no swap needed, we are done sifting
                if (bestIdx == currentIdx) break

                // Swap current element with the best child
                list[currentIdx] = bestVal
                list[bestIdx] = currentVal

                // Continue sifting further
                currentIdx = bestIdx
            }

        }
        return root
    }

}
