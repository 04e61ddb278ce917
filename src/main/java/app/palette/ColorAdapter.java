/*
 * Shows colour swatches in a RecyclerView and reports taps to a listener. Each bound row tints its
 * swatch with the ColorItem at that position and gets a fresh ColorClickListener, which calls back
 * through the adapter's listener field when the row is tapped.
 */
package app.palette;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.drawingBoard.activity.DrawActivity;

import java.util.ArrayList;

/**
 * The class declares no constructor, so callers assign colors and listener directly. getItemCount
 * reads colors, so it must be set before the adapter is attached.
 */
public final class ColorAdapter extends RecyclerView.Adapter {
    public ArrayList colors;
    public ColorListener listener;

    public interface ColorListener {
        void onItemClicked(ColorItem colorItem);
    }

    @Override
    public final int getItemCount() {
        return colors.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        ColorItem colorItem = (ColorItem) colors.get(position);
        ColorStateList tint = ColorStateList.valueOf(colorItem.color);
        colorViewHolder.swatch.setBackgroundTintList(tint);
        // A new listener on each bind ties the click to the item now shown, because recycled
        // holders are rebound to other positions.
        colorViewHolder.itemView.setOnClickListener(new ColorClickListener(this, colorItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ColorViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_cat, viewGroup, false));
    }

    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final TextView swatch;

        public ColorViewHolder(View view) {
            super(view);
            this.swatch = view.findViewById(R.id.swatch);
        }
    }
}
