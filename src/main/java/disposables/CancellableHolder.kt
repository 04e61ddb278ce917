package disposables

import bridge.JobCancellable

// Disposing the holder cancels what it holds.
class CancellableHolder(@JvmField val cancellable: JobCancellable) {
    fun dispose() = cancellable.cancel()
}
