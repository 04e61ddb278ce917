package dispatchload

import dispatchcore.TaskDispatcher
import kotlinx.coroutines.Dispatchers

// Loads the main dispatcher.
object DispatcherLoader {
    @JvmField
    val dispatcher: TaskDispatcher = Dispatchers.Main
}
