package permissions

// Host of a running permission request: its task, its requester and a queue for results.
abstract class Hub {
    abstract val task: PermissionTask
    abstract val pb: PermissionRequester

    abstract fun isAlive(): Boolean

    abstract fun post(task: Runnable)

    class Update(@JvmField val hub: Hub, @JvmField val result: Boolean?) : Runnable {
        override fun run() {}
    }
}
