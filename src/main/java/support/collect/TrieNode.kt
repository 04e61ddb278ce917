package support.collect

// A node of a persistent map's hash trie: its slot buffer; EMPTY is the shared empty node whose
// buffer iterators start from.
class TrieNode(@JvmField val buffer: Array<Any?>) {
    companion object {
        @JvmField
        val EMPTY = TrieNode(arrayOf())
    }
}
