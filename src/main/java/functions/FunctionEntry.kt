package functions

// A function found by a FunctionLookup.
interface FunctionEntry
