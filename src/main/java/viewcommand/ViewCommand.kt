package viewcommand

import android.view.View

// A command performed on a view; true when it was handled.
interface ViewCommand {
    fun perform(view: View): Boolean
}
