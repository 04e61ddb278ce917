package lookup

// Looks up a value by name.
interface ValueProvider {
    fun get(name: String): Any?
}
