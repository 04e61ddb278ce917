package viewcompat

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

// A view's window insets controller, handed on to AndroidX.
object ViewCompat {
    @JvmStatic
    fun getWindowInsetsController(view: View): Controller? =
        androidx.core.view.ViewCompat.getWindowInsetsController(view)?.let { Controller(Impl(it)) }

    class Controller(@JvmField val impl: Impl)

    // show() shows the soft keyboard; hide(types) hides the given inset types.
    class Impl(private val controller: WindowInsetsControllerCompat) {
        fun show() = controller.show(WindowInsetsCompat.Type.ime())

        fun hide(types: Int) = controller.hide(types)
    }
}
