package coroutines

// kotlinx.coroutines' CoroutineScope under the name viewmodel/ uses.
typealias Scope = kotlinx.coroutines.CoroutineScope
