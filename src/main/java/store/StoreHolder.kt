package store

// Holds the task to run inside a guarded section.
class StoreHolder(@JvmField val task: Runnable)
