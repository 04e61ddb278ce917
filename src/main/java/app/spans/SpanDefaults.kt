package app.spans

import dispatch.DispatcherDefaults
import dispatchload.DispatcherLoader
import kotlinx.coroutines.MainCoroutineDispatcher

// Holds the dispatcher shared by span-related work
object SpanDefaults {
    @JvmField
    val dispatcher: MainCoroutineDispatcher

    init {
        // The default scheduler is read before the loader's dispatcher is taken
        val defaultScheduler = DispatcherDefaults.scheduler
        dispatcher = DispatcherLoader.dispatcher
    }
}
