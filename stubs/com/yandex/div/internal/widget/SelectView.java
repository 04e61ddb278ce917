// Stand-in for a Yandex Div (DivKit) internal that the app's multiplex listeners call; no Div layout runs here.
package com.yandex.div.internal.widget;

import android.content.Context;
import android.widget.EditText;
import android.widget.ListView;

public class SelectView extends EditText {
    public Object y;
    public final Popup z = new Popup();

    public SelectView(Context context) {
        super(context);
    }

    // The selection popup (its name is not in the code): d is its list; no popup opens here.
    public static class Popup {
        public ListView d;

        public void show() {}
    }
}
