package actions

import errors.ErrorViewController

// An action of the error details panel, by index, on its controller.
class IndexedAction(@JvmField val controller: ErrorViewController, @JvmField val index: Int)
