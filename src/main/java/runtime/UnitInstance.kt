package runtime

// The single "no value" result.
object UnitInstance
