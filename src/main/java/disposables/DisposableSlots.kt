package disposables

import emitters.EmitterSource

// Puts a holder into an emitter's cancellable slot.
object DisposableSlots {
    @JvmStatic
    fun set(emitter: EmitterSource.Emitter, holder: CancellableHolder) = emitter.setCancellable(holder)
}
