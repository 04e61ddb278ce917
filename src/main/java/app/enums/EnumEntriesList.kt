/*
 * Presents an enum's constants array as a read-only list. Membership and index lookups are
 * resolved by ordinal, not by scanning. This assumes each constant sits at its own ordinal in
 * `entries`. Serialization swaps the list for an EnumEntriesSerialized.
 */
package app.enums

import java.io.Serializable

class EnumEntriesList<T : Enum<T>>(val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int
        get() = entries.size

    override fun contains(element: T): Boolean {
        // `getOrNull` covers ordinals past the end. The identity check rejects a constant from
        // another enum that has the same ordinal.
        val entry = entries.getOrNull(element.ordinal)
        return entry === element
    }

    override fun get(index: Int): T {
        val size = entries.size
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Each constant appears once, so its last index equals its first.
     */
    override fun lastIndexOf(element: T): Int {
        return indexOf(element)
    }

    private fun writeReplace(): Any {
        return EnumEntriesSerialized(entries)
    }
}
