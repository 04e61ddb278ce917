package entries

// An entry of a keyed registry.
interface Entry
