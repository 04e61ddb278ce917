package callbacks

// Marker of the shared callback objects in app.adapters.
interface Callback
