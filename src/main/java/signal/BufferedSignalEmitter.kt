package signal

import channels.BufferOverflow
import flow.MutableSharedFlow
import flow.SharedFlows

class BufferedSignalEmitter: SignalEmitter {

    /**
     * Holds one slot, and on overflow the oldest signal is dropped, so emitters are not held back
     * by slow collectors.
     */
    val sharedFlow: MutableSharedFlow<Signal> = SharedFlows.create<Signal>(
        1,
        BufferOverflow.DROP_OLDEST,
    )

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
