package channels

// kotlinx.coroutines' overflow policy under the name signal/ uses.
typealias BufferOverflow = kotlinx.coroutines.channels.BufferOverflow
