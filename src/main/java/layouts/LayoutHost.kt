package layouts

import android.content.Context

// Hosts an inflated layout; Params carries the context to inflate in.
class LayoutHost {
    class Params(@JvmField val context: Context)
}
