// Stand-in for a Yandex Div (DivKit) internal that the app's multiplex listeners call; no Div layout runs here.
package com.yandex.div.core.view2.errors;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class VariableMonitorView {
    public static Object e;
    public RecyclerView.Adapter<?> c;
    public View d;
}
