package permissionflow

// Host of a permission flow; answers are posted to it as tasks.
abstract class PermissionHost {
    abstract fun post(task: Runnable)

    // Posted when the user comes back from the settings screen.
    class ActivityReturnTask(@JvmField val host: PermissionHost) : Runnable {
        override fun run() {}
    }

    // Posted with the answer to a single permission.
    class PermissionAnswerTask(@JvmField val host: PermissionHost, @JvmField val granted: Boolean) : Runnable {
        override fun run() {}
    }
}
