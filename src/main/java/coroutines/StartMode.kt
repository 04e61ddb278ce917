package coroutines

// kotlinx.coroutines' start options under the name adapter/ uses.
typealias StartMode = kotlinx.coroutines.CoroutineStart
