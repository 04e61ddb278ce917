package dispatch

// Delivers to receivers through a Notifier.
class Dispatcher {
    interface Notifier {
        fun deliver(receiver: Receiver, dispatcher: Dispatcher)
    }

    interface Receiver {
        fun handle(dispatcher: Dispatcher)
    }
}
