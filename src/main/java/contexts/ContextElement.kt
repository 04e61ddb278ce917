package contexts

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// The extra context a flow bridge adds: none.
object ContextElement {
    @JvmField
    val instance: CoroutineContext = EmptyCoroutineContext
}
