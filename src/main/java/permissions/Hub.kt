package permissions

// Host of a running permission request: its task, its requester and a queue for results, which
// are posted to it as tasks.
abstract class Hub {
    abstract val task: PermissionTask
    abstract val pb: PermissionRequester

    abstract fun isAlive(): Boolean

    abstract fun post(task: Runnable)

    class Update(@JvmField val hub: Hub, @JvmField val result: Boolean?) : Runnable {
        override fun run() {}
    }

    // Posted with the answers to the asked permissions.
    class ResultHandler(@JvmField val hub: Hub, @JvmField val results: Map<*, *>) : Runnable {
        override fun run() {}
    }

    // Posted when the user comes back from the settings screen.
    class ActivityReturnTask(@JvmField val hub: Hub) : Runnable {
        override fun run() {}
    }

    // Posted with the answer to a single permission.
    class PermissionAnswerTask(@JvmField val hub: Hub, @JvmField val granted: Boolean) : Runnable {
        override fun run() {}
    }
}
