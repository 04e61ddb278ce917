package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

// Coroutine builders, handed on to kotlinx.coroutines.
object Builders {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, start: StartMode, block: suspend CoroutineScope.() -> Unit): LaunchedJob =
        scope.launch(context, start, block)
}
