package records

import entries.Entry

// A stored registry entry.
class EntryRecord : Entry
