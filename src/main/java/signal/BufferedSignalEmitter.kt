/*
 * Publishes signals through one shared flow that buffers a single pending signal and drops the
 * oldest buffered one when full.
 */
package signal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class BufferedSignalEmitter: SignalEmitter {

    val sharedFlow: MutableSharedFlow<Signal> = MutableSharedFlow<Signal>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Because overflow drops the oldest signal, tryEmit never has to wait and returns true even
     * when nobody collects.
     */
    override fun tryEmit(signal: Signal): Boolean {
        return sharedFlow.tryEmit(signal)
    }

    override fun getFlow(): MutableSharedFlow<Signal> {
        return sharedFlow
    }

    override suspend fun emit(signal: Signal) {
        sharedFlow.emit(signal)
    }
}
