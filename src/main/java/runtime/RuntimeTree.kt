package runtime

import expressions.ExpressionsRuntime

// Expression runtimes by path.
class RuntimeTree(@JvmField val byPath: Map<Any?, Any?>) {
    class Node(@JvmField val runtime: ExpressionsRuntime)
}
