package mapping

// Maps one value to another.
interface Mapper {
    fun apply(value: Any?): Any?
}
