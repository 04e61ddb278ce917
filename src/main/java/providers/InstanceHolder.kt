package providers

// Holds one instance.
class InstanceHolder(@JvmField val instance: Any?)
