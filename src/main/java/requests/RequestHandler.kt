package requests

// Takes tasks to run; ResultTask is queued when an activity result arrives.
abstract class RequestHandler {
    abstract fun submit(task: Runnable)

    class ResultTask(@JvmField val handler: RequestHandler) : Runnable {
        override fun run() {}
    }
}
