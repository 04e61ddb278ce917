package coroutines

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

// The dispatcher a flow bridge starts on: unconfined, so it runs in the emitting thread.
object DispatcherSource {
    @JvmField
    val primary: CoroutineContext = Dispatchers.Unconfined
}
