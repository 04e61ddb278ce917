package events

// A source of events and values; Listener receives them.
class EventSource {
    class Event

    interface Listener {
        fun onEvent(event: Event)

        fun onValue(value: Any?)
    }
}
