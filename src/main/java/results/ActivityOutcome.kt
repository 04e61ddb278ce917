package results

// AndroidX's activity result under the name app.listeners uses.
typealias ActivityOutcome = androidx.activity.result.ActivityResult
