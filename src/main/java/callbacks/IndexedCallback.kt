package callbacks

import errors.ErrorViewController

// A callback of the error details panel, by index, on its controller.
class IndexedCallback(@JvmField val controller: ErrorViewController, @JvmField val index: Int)
