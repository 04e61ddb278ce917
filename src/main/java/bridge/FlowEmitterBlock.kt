package bridge

import emitters.EmitterSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

// The coroutine that collects a flow into an emitter, then completes it or reports the error.
class FlowEmitterBlock(
    @JvmField val flow: Flow<*>,
    @JvmField val emitter: EmitterSource.Emitter,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            flow.collect { emitter.onNext(it) }
            emitter.onComplete()
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }
}
