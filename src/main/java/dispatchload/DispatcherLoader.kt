/*
 * Exposes Dispatchers.Main, which runs coroutines on the Android main thread, as a static field.
 */
package dispatchload

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

// Loads the main dispatcher.
object DispatcherLoader {
    @JvmField
    val dispatcher: MainCoroutineDispatcher = Dispatchers.Main
}
