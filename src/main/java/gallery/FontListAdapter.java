/*
 * Lists the font resource names in fonts, drawing each row's "Hello" label in its own font and
 * marking the row at selectedPosition as selected. Each label gets an ActionClickListener of kind
 * 0, which updates selectedPosition, redraws every row and applies the font to the activity's
 * search field. activity and fonts must be set before the list is shown.
 */
package gallery;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.activity.ARTextActivity;

public final class FontListAdapter extends RecyclerView.Adapter {

    public ARTextActivity activity;
    public String[] fonts;

    /**
     * Index into fonts of the highlighted row; the first font starts out selected.
     */
    public int selectedPosition = 0;

    @Override
    public final int getItemCount() {
        return this.fonts.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        FontViewHolder holder = (FontViewHolder) viewHolder;

        holder.label.setText("Hello");

        // Font names are looked up as "font" resources of the app package; getIdentifier returns 0
        // when no resource has that name.
        int id =
                this.activity.getResources().getIdentifier(
                        this.fonts[position],
                        "font",
                        this.activity.getPackageName()
                );

        Typeface typeface = ResourcesCompat.getFont(
                this.activity,
                id
        );

        holder.label.setTypeface(typeface);

        // The selected state is set on every bind, true or false, so recycled rows do not keep an
        // old highlight.
        holder.itemView.setSelected(this.selectedPosition == position);

        holder.label.setOnClickListener(
                new ActionClickListener(
                        0,
                        this,
                        holder
                )
        );
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(this.activity).inflate(R.layout.gallery_font, parent, false);

        FontViewHolder viewHolder = new FontViewHolder(view);

        viewHolder.label = view.findViewById(R.id.label);

        return viewHolder;
    }

    public final class FontViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public FontViewHolder(View view) {
            super(view);
        }
    }
}
