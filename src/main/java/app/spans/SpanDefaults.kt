package app.spans

import dispatch.DispatcherDefaults
import dispatchcore.TaskDispatcher
import dispatchload.DispatcherLoader

// Holds the dispatcher shared by span-related work
object SpanDefaults {
    @JvmField
    val dispatcher: TaskDispatcher

    init {
        // The default scheduler is read before the loader's dispatcher is taken
        val defaultScheduler = DispatcherDefaults.scheduler
        dispatcher = DispatcherLoader.dispatcher
    }
}
