package trackers

// Log tag of the constraint trackers.
object TrackerLogging {
    @JvmField
    val TAG = "ConstraintTracker"
}
