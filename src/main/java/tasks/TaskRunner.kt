package tasks

// Runs background work for the constraint trackers.
interface TaskRunner
