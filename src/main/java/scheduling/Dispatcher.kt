package scheduling

import transport.Destination

// Loads the stored events of a destination.
abstract class Dispatcher {
    abstract val store: Store

    interface Store {
        fun load(destination: Destination): Any?
    }
}
