/*
 * Contract for sending signals either without suspending or by suspending, plus access to the
 * mutable shared flow behind them.
 */
package signal

import kotlinx.coroutines.flow.MutableSharedFlow

interface SignalEmitter {
    fun tryEmit(signal: Signal): Boolean

    fun getFlow(): MutableSharedFlow<Signal>

    suspend fun emit(signal: Signal)
}
