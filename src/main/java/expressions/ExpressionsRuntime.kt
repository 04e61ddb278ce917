package expressions

import app.collections.VariableSource

// The runtime of expressions: its variables.
class ExpressionsRuntime(@JvmField val variables: VariableSource)
