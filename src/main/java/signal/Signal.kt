package signal

// Marker of the signals a SignalEmitter carries.
interface Signal
