package listeners

// The registered listeners, read and changed under lock.
class ListenerRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val listeners = ArrayList<Listener>()
}
