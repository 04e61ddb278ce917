package app.services

// Background work that can be cancelled.
interface BackgroundTask {
    fun cancel()
}
