package support

// An action run later.
interface PendingAction : () -> Unit
