package bridge

import coroutines.LaunchedJob

// Cancels a launched job.
class JobCancellable(@JvmField val job: LaunchedJob) {
    fun cancel() = job.cancel()
}
