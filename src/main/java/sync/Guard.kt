package sync

// A synchronisation guard; Block and Section are the work run under it.
class Guard {
    interface Block {
        fun execute(): Any?
    }

    interface Section {
        fun execute(): Any?
    }
}
