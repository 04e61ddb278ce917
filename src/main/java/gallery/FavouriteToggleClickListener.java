/*
 * Toggles the favourite flag of one ImageDataModel from the heart in ImageAdapter rows, using the
 * adapter's favouriteStore. Removing a favourite shows the empty heart. Adding one shows the
 * filled heart, logs "drawing_favourites" and calls PremiumHelper's onHappyMoment. The listener
 * holds the image itself rather than a position, so the click acts on the item that was bound when
 * the listener was made.
 */
package gallery;

import android.view.View;

import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.model.ImageDataModel;

import com.telriro.premiumhelper.PremiumHelper;

import helpers.Analytics2;

public final class FavouriteToggleClickListener
        implements View.OnClickListener {

    public final ImageAdapter adapter;
    public final ImageDataModel image;
    public final ImageAdapter.ImageViewHolder holder;

    public FavouriteToggleClickListener(ImageAdapter adapter, ImageDataModel image, ImageAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.image = image;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        // The stored flag, not the icon currently shown, decides which way the toggle goes.
        if (adapter.favouriteStore.isCategoryFavorite(
                image.getId())) {

            adapter.favouriteStore.setCategoryFavorite(
                    image.getId(),
                    false
            );

            holder.favouriteIcon.setImageResource(R.drawable.icon_heart);

        } else {

            adapter.favouriteStore.setCategoryFavorite(
                    image.getId(),
                    true
            );

            holder.favouriteIcon.setImageResource(R.drawable.icon_heart_fill);

            Analytics2.logEvent("drawing_favourites");

            adapter.activity.getClass();

            PremiumHelper.getInstance().onHappyMoment(adapter.activity, -1, 0);
        }
    }


}
