package permissions

// Host of a permission request; results are posted back to it as tasks.
abstract class PermissionRequest {
    abstract fun post(task: Runnable)

    class ResultHandler(@JvmField val request: PermissionRequest, @JvmField val results: Map<*, *>) : Runnable {
        override fun run() {}
    }
}
