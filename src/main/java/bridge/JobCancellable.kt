package bridge

import kotlinx.coroutines.Job

// Cancels a launched job.
class JobCancellable(@JvmField val job: Job) {
    fun cancel() = job.cancel()
}
