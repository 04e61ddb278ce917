package model

// A model whose entries a TagState shows.
class DataModel(@JvmField val entries: List<Any?>)
