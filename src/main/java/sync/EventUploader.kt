package sync

// Uploads stored events; eventStore records each uploaded batch.
class EventUploader(@JvmField val eventStore: EventStore) {
    interface EventStore {
        fun recordBatch(events: Iterable<*>)
    }
}
