// Stand-in for a Yandex Div (DivKit) internal that the app's multiplex listeners call; no Div layout runs here.
package com.yandex.div.internal.widget.tabs;

import java.util.List;

public class b_2 {
    public interface f_2 {
        List<?> b();
    }
}
