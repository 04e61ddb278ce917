/*
 * Toggles an image's favourite flag from the heart icon in ImageListAdapter rows. If the
 * DrawingDatabase says the image at the bound position is already a favourite, it clears the flag
 * and shows the empty heart. Otherwise it sets the flag, shows the filled heart, logs a
 * "drawing_favourites" analytics event and reports a happy moment to PremiumHelper. Only adding a
 * favourite triggers the event and the happy moment.
 */
package gallery;

import android.view.View;

import telnono.sketchbook.ardraw.artistic.R;

import com.telriro.premiumhelper.PremiumHelper;

import helpers.Analytics2;

public final class FavouriteClickListener implements View.OnClickListener {

    public final ImageListAdapter adapter;
    /**
     * The position is captured at bind time; images.get(position) reads whatever item sits at that
     * index when the click happens.
     */
    public final int position;
    public final ImageListAdapter.ImageViewHolder holder;

    public FavouriteClickListener(ImageListAdapter adapter, int position, ImageListAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        if (
                adapter.favourites.isCategoryFavorite(
                        adapter.images.get(position).getId()
                )
        ) {

            adapter.favourites.setCategoryFavorite(
                    adapter.images.get(position).getId(),
                    false
            );

            holder.favouriteIcon.setImageResource(R.drawable.icon_heart);

        } else {

            adapter.favourites.setCategoryFavorite(
                    adapter.images.get(position).getId(),
                    true
            );

            holder.favouriteIcon.setImageResource(R.drawable.icon_heart_fill);

            Analytics2.logEvent("drawing_favourites");

            adapter.activity.getClass();
            PremiumHelper.getInstance().onHappyMoment(adapter.activity, -1, 0);
        }
    }
}
