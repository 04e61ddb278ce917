/*
 * Serialization proxy that stores only the enum's class and rebuilds the entries list from that
 * class on deserialization.
 */
package app.enums

import util.EnumUtils

import java.io.Serializable

class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) : Serializable {
    /**
     * Only this class reference is serialized, because the constructor array is not stored as a
     * property.
     */
    @Suppress("UNCHECKED_CAST")
    val entryClass: Class<E> = entries.javaClass.componentType!! as Class<E>

    // Rebuilds the entries list from the enum class on deserialization.
    private fun readResolve(): Any {
        // The constants come back in declaration order, so each one lands at its ordinal.
        val constants: Array<E> = entryClass.enumConstants
        return EnumUtils.entriesOf(constants)
    }

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
