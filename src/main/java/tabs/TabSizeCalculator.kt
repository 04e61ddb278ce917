package tabs

import android.view.ViewGroup

// Works out the height of a tabs pager from its two tab binders.
class TabSizeCalculator(@JvmField val parent: ViewGroup, @JvmField val first: TabBinder, @JvmField val second: TabBinder) :
    com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout.a_2
