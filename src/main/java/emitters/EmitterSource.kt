package emitters

import disposables.CancellableHolder

// A push source; its Emitter receives values, the end or an error, and the handle that cancels it.
class EmitterSource {
    interface Emitter {
        fun onNext(value: Any?)

        fun onError(error: Throwable)

        fun onComplete()

        fun setCancellable(holder: CancellableHolder)
    }
}
