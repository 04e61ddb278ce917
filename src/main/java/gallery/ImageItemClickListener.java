/*
 * Handles a click on an image in ImageAdapter. A locked image (isLock == 1) opens a reward dialog
 * tagged "image_adapter" with an ImageRewardAction callback. An unlocked one starts
 * PreviewActivity with its colour and black-and-white paths.
 */
package gallery;

import android.content.Intent;
import android.view.View;

import telnono.sketchbook.ardraw.artistic.activity.PreviewActivity;
import telnono.sketchbook.ardraw.artistic.model.ImageDataModel;

import dialogs.RewardDialog;

public final class ImageItemClickListener
        implements View.OnClickListener {

    public final ImageAdapter adapter;
    public final ImageDataModel image;

    public ImageItemClickListener(ImageAdapter adapter, ImageDataModel image) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public void onClick(View view) {

        if (image.getIsLock() == 1) {


            RewardDialog.showRewardDialog(
                    adapter.activity,
                    "image_adapter",
                    new ImageRewardAction(this, image)
            );

        } else {

            Intent intent = new Intent(adapter.activity, PreviewActivity.class);

            intent.putExtra("previewImageColor", image.getColorImagePath());
            intent.putExtra("previewImageBW", image.getBlackImagePath());
            // This launch also passes the id as a string, so id 42 becomes "42", and it sets no
            // new-task flag.
            intent.putExtra("imageId", ("" + image.getId()));

            adapter.activity.startActivity(intent);
        }
    }
}
