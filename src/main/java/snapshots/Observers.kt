package snapshots

import functions.Observer

// The registered observers, replaced as a whole under lock.
object Observers {
    @JvmField
    val lock = Any()

    @JvmField
    var observers: List<Observer> = emptyList()
}
