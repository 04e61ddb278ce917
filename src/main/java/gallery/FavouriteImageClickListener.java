/*
 * Handles a click on a favourites card. A locked image (isLock == 1) opens a reward dialog tagged
 * "favourite_image_adapter" whose FavouriteSheetClickAction callback opens the preview once the
 * reward is granted. An unlocked image opens PreviewActivity at once with its black-and-white and
 * colour paths.
 */
package gallery;

import android.content.Intent;
import android.view.View;

import telnono.sketchbook.ardraw.artistic.activity.PreviewActivity;

import dialogs.RewardDialog;

public final class FavouriteImageClickListener
        implements View.OnClickListener {

    public final FavouritesAdapter adapter;
    public final int position;

    public FavouriteImageClickListener(FavouritesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        if (adapter.images.get(position).getIsLock() == 1) {

            RewardDialog.showRewardDialog(
                    adapter.activity,
                    "favourite_image_adapter",
                    new FavouriteSheetClickAction(
                            this,
                            position
                    )
            );

        } else {

            Intent intent = new Intent(adapter.activity, PreviewActivity.class);

            intent.putExtra(
                    "previewImageBW",
                    adapter.images.get(position).getBlackImagePath()
            );

            intent.putExtra(
                    "previewImageColor",
                    adapter.images.get(position).getColorImagePath()
            );

            // These are the same extras and flag as the rewarded path in
            // FavouriteSheetClickAction, so both routes open the preview the same way.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            adapter.activity.startActivity(intent);
        }
    }
}
