package app.enums

// The entries of an enum class as a list (stdlib's EnumEntries is sealed).
interface EnumEntries<E : Enum<E>> : List<E>
