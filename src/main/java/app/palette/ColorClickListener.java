/*
 * Forwards a row tap to the adapter's listener with the item captured at bind time; the listener
 * is read on each click, so it must be set by then.
 */
package app.palette;

import android.view.View;

public final class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final ColorItem colorItem;

    public ColorClickListener(ColorAdapter colorAdapter, ColorItem colorItem) {
        this.adapter = colorAdapter;
        this.colorItem = colorItem;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClicked(colorItem);
    }
}
