package functions

// A no-argument function seen from Java as invoke(): Object.
interface NoArgAction : () -> Any?
