package guard

// A synchronisation guard; CriticalSection is the work run under it.
class Guard {
    interface CriticalSection {
        fun execute(): Any?
    }
}
