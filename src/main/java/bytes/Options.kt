package bytes

// A prebuilt selection trie, walked by app.buffer.select.
class Options(@JvmField val trie: IntArray)
