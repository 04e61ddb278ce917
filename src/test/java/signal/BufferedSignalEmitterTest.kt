package signal

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// In the sandbox: kotlinx.coroutines probes android.os.Build when it rethrows, and outside it a failed
// probe would break Build for the Robolectric tests that run later in this JVM.
@RunWith(RobolectricTestRunner::class)
class BufferedSignalEmitterTest {
    @Test
    fun slowCollectorGetsOnlyTheNewestSignal() = runBlocking {
        val emitter: SignalEmitter = BufferedSignalEmitter()
        val received = ArrayList<Signal>()
        val collector = launch(start = CoroutineStart.UNDISPATCHED) { emitter.getFlow().collect { received.add(it) } }
        // One slot: the second signal pushes out the first before the collector runs.
        assertTrue(emitter.tryEmit(DoneSignal()))
        assertTrue(emitter.tryEmit(ErrorSignal()))
        yield()
        emitter.emit(CancelSignal())
        yield()
        collector.cancel()
        assertEquals(listOf(ErrorSignal::class, CancelSignal::class), received.map { it::class })
    }
}
