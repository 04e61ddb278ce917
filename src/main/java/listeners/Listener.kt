package listeners

import events.ListenerEvent

// A registered listener: events are delivered to it, and it supplies a value. Listeners that only
// supply a value ignore the events.
interface Listener {
    fun onEvent(event: ListenerEvent, replayed: Boolean) {}

    fun get(): Any?
}
