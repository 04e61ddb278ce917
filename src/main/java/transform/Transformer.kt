package transform

// Maps one value to another.
interface Transformer {
    fun apply(value: Any?): Any?
}
