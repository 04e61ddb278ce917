package transport

// The destination whose stored events a scheduling dispatcher loads.
class Destination
