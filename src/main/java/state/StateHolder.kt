package state

// Holds one int value.
class StateHolder(@JvmField var value: Int)
