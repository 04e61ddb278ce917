package result

// AndroidX's activity result under the name app.listeners uses.
typealias ActivityResult = androidx.activity.result.ActivityResult
