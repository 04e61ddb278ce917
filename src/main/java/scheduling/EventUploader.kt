package scheduling

// Uploads stored events; eventStore loads each route's events and records each uploaded batch.
class EventUploader(@JvmField val eventStore: EventStore)
