package worklog

// Log tag of the constraint-tracking worker.
object TrackingLog {
    @JvmField
    val TAG = "ConstraintTrkngWrkr"
}
