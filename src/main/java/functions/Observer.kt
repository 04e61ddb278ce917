package functions

// An observer registered in snapshots.Observers.
interface Observer
