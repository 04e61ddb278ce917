package actions

import errors.ErrorViewController

// An action of the error details panel (its close or its copy), by index, on its controller.
class IndexedAction(@JvmField val controller: ErrorViewController, @JvmField val index: Int)
