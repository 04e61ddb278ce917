package functions

// A one-argument function seen from Java as invoke(Object): Object.
interface OneArgFunction : (Any?) -> Any?
