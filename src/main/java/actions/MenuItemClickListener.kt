package actions

import android.view.MenuItem

// Click listener of one overflow menu item.
class MenuItemClickListener(
    @JvmField val divView: Any?,
    @JvmField val action: Any?,
    @JvmField val resolver: Any?,
    @JvmField val owner: Any?,
    @JvmField val index: Int
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = false
}
