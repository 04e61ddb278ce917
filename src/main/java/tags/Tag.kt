package tags

// A tag identified by id.
class Tag(@JvmField val id: String)
