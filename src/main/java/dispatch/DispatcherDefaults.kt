/*
 * Exposes Dispatchers.Default, the shared pool for CPU-bound coroutines, as a static field.
 */
package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

// The default background scheduler.
object DispatcherDefaults {
    @JvmField
    val scheduler: CoroutineDispatcher = Dispatchers.Default
}
