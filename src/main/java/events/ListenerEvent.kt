package events

// An event delivered to registered listeners.
class ListenerEvent
