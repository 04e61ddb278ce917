package flow

// kotlinx.coroutines' MutableSharedFlow under the name signal/ uses.
typealias MutableSharedFlow<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
