package dispatchcore

// kotlinx.coroutines' main-thread dispatcher type under the name app/spans uses.
typealias TaskDispatcher = kotlinx.coroutines.MainCoroutineDispatcher
