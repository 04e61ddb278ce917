// Stand-in for a Yandex Div (DivKit) internal that the app's multiplex listeners call; no Div layout runs here.
package com.yandex.div.internal.widget.tabs;

import android.view.ViewGroup;

public interface e_2 {
    ViewPagerFixedSizeLayout.a_2 a(ViewGroup parent, tabs.TabBinder a, tabs.TabBinder b);
}
