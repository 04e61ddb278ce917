package signals

// A cancellation signal; CancelHandler is told when it is cancelled.
class CancelSignal {
    interface CancelHandler {
        fun onCancel()
    }
}
