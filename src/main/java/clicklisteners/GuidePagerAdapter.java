/*
 * Supplies a RecyclerView with one page per GuideItem. Each new page is inflated from
 * item_guide_page in the activity's context. PageHolder looks up its five views once, and each
 * bind copies the item at that position into them. The page count is the list's size, so items
 * must be set before the first layout or getItemCount throws.
 */
package clicklisteners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import telnono.sketchbook.ardraw.artistic.Guide.GuideActivity;
import telnono.sketchbook.ardraw.artistic.R;

/**
 * The guide's pages, one per item. activity and items are set before the adapter is attached.
 */
public final class GuidePagerAdapter extends RecyclerView.Adapter<GuidePagerAdapter.PageHolder> {
    public GuideActivity activity;
    public ArrayList<GuideItem> items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the page the parent's layout params but
        // leaves attaching the view to RecyclerView.
        return new PageHolder(LayoutInflater.from(activity).inflate(R.layout.item_guide_page, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        GuideItem item = items.get(position);
        // Bind sets all five views, so a recycled page keeps nothing from the item it showed
        // before.
        holder.firstImage.setImageResource(item.firstImage);
        holder.secondImage.setImageResource(item.secondImage);
        holder.title.setText(item.title);
        holder.firstText.setText(item.firstText);
        holder.secondText.setText(item.secondText);
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final ImageView firstImage;
        public final ImageView secondImage;
        public final TextView title;
        public final TextView firstText;
        public final TextView secondText;

        public PageHolder(View view) {
            super(view);
            firstImage = view.findViewById(R.id.guide_first_image);
            secondImage = view.findViewById(R.id.guide_second_image);
            title = view.findViewById(R.id.guide_title);
            firstText = view.findViewById(R.id.guide_first_text);
            secondText = view.findViewById(R.id.guide_second_text);
        }
    }
}
