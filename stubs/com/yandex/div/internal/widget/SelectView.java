// Stand-in for a Yandex Div (DivKit) internal that the app's multiplex listeners call; no Div layout runs here.
package com.yandex.div.internal.widget;

import android.content.Context;
import android.widget.EditText;
import android.widget.ListView;

public class SelectView extends EditText {
    public Object y;
    public final a_2 z = new a_2();

    public SelectView(Context context) {
        super(context);
    }

    // The selection popup: d is its list; no popup opens here.
    public static class a_2 {
        public ListView d;

        public void show() {}
    }
}
