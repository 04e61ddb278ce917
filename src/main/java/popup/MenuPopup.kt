package popup

import android.content.Context
import android.view.MenuItem
import android.view.View

// A popup menu anchored to a view: its items and the helper that shows it.
class MenuPopup(@JvmField val context: Context, anchor: View) {
    @JvmField
    val menu = Menu()

    @JvmField
    val popupHelper = PopupHelper(anchor)

    class Menu {
        @JvmField
        val f = ArrayList<Item>()

        // Adds an item with the given group, id, order and title.
        fun a(group: Int, id: Int, order: Int, title: CharSequence?): Item = Item(title).also { f.add(it) }
    }

    class Item(@JvmField val title: CharSequence?) {
        @JvmField
        var p: MenuItem.OnMenuItemClickListener? = null
    }

    // e is the anchor; b() tries to show the popup, d() shows it at an offset.
    class PopupHelper(@JvmField val e: View?) {
        fun b(): Boolean = false

        fun d(x: Int, y: Int, useOffsets: Boolean, showTitle: Boolean) {}
    }
}
