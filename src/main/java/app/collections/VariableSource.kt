package app.collections

// Variables by name; observe tells the callback about changes to the named ones.
interface VariableSource {
    fun observe(names: List<String>, callback: (String) -> Unit)

    fun variables(): List<Variable>

    interface Variable {
        fun name(): String
    }
}
