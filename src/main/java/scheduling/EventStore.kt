package scheduling

import transport.Route

// The stored events: loaded per route, recorded per uploaded batch, and the tasks still active.
interface EventStore {
    fun load(route: Route): Any?

    fun recordBatch(events: Iterable<*>)

    fun activeTasks(): Iterable<Any?>
}
