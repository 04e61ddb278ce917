package ui

// The state kept for one tag: its current entries.
class TagState {
    @JvmField
    var entries: List<Any?> = emptyList()

    fun refresh() {}
}
