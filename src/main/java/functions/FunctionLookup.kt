package functions

import java.util.ArrayList

// Finds a function or a method by name and arguments.
interface FunctionLookup {
    fun findFunction(name: String, args: ArrayList<*>): FunctionEntry

    fun findMethod(name: String, args: ArrayList<*>): FunctionEntry
}
