/*
 * Immutable description of where events go, made through a Builder whose fields start null; build
 * copies them into a new Route.
 */
package transport

import app.transport.EventPriority

// Where events go: backend name, priority and extras; built through builder().
class Route(@JvmField val name: String?, @JvmField val eventPriority: EventPriority?, @JvmField val extras: ByteArray?) {
    class Builder {
        var name: String? = null
        var eventPriority: EventPriority? = null
        var extras: ByteArray? = null

        /**
         * Only the name has a fluent setter; priority and extras are set as properties and stay
         * null otherwise.
         */
        fun setName(name: String): Builder {
            this.name = name
            return this
        }

        fun build() = Route(name, eventPriority, extras)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
