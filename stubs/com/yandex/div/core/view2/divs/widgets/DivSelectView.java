// Stand-in for a Yandex Div (DivKit) internal that the app's multiplex listeners call; no Div layout runs here.
package com.yandex.div.core.view2.divs.widgets;

import android.content.Context;
import com.yandex.div.internal.widget.SelectView;

public class DivSelectView extends SelectView {
    public DivSelectView(Context context) {
        super(context);
    }
}
