package util

import app.enums.EnumEntriesList

// Wraps an enum's constants as its entries list.
object EnumUtils {
    @JvmStatic
    fun <E : Enum<E>> entriesOf(entries: Array<E>): Any = EnumEntriesList(entries)
}
