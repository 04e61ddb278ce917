package results

// AndroidX's activity result under the name app.adapters uses.
typealias Result = androidx.activity.result.ActivityResult
