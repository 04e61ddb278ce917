package parsing

// The environment a JSON value is parsed in.
interface ParseContext
