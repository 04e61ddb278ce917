package flow

import channels.BufferOverflow

// Builds a shared flow with no replay and the given extra buffer.
object SharedFlows {
    @JvmStatic
    fun <T> create(extraBufferCapacity: Int, onBufferOverflow: BufferOverflow): MutableSharedFlow<T> =
        kotlinx.coroutines.flow.MutableSharedFlow(0, extraBufferCapacity, onBufferOverflow)
}
