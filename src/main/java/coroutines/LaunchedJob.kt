package coroutines

// kotlinx.coroutines' Job under the name adapter/ uses.
typealias LaunchedJob = kotlinx.coroutines.Job
