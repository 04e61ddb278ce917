// Stand-in for a Yandex Div (DivKit) internal that the app's multiplex listeners call; no Div layout runs here.
package com.yandex.div.internal.widget.tabs;

public interface e_2 {
}
