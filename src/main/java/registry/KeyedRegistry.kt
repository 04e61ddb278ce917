package registry

import entries.Entry

// Entries looked up by key.
interface KeyedRegistry {
    fun get(key: String): Entry?
}
