package scheduling

// Reschedules the store's active tasks through its job scheduler.
abstract class Scheduler {
    abstract val store: EventStore
    abstract val jobScheduler: JobScheduler

    interface JobScheduler {
        fun schedule(task: Any?, attempt: Int)
    }
}
