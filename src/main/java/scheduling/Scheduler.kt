package scheduling

// Reschedules the store's active tasks through its job scheduler.
abstract class Scheduler {
    abstract val store: Store
    abstract val jobScheduler: JobScheduler

    interface Store {
        fun activeTasks(): Iterable<Any?>
    }

    interface JobScheduler {
        fun schedule(task: Any?, attempt: Int)
    }
}
