package parsing

// A parsing environment that checks whether parsing may go on.
interface ParsingEnv {
    fun check(): Boolean
}
