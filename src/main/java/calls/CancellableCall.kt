package calls

// A call in flight that can be cancelled.
interface CancellableCall {
    fun cancel()
}
