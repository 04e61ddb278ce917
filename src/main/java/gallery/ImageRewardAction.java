package gallery;

import android.content.Intent;

import dialogs.RewardDialog;

import telnono.sketchbook.ardraw.artistic.activity.PreviewActivity;
import telnono.sketchbook.ardraw.artistic.model.ImageDataModel;

/**
 * Reward path of ImageItemClickListener: the locked image opens in the preview once the reward is
 * granted, with the same extras as the unlocked path.
 */
public final class ImageRewardAction implements RewardDialog.RewardCallback {
    public final ImageItemClickListener listener;
    public final ImageDataModel image;

    public ImageRewardAction(ImageItemClickListener listener, ImageDataModel image) {
        this.listener = listener;
        this.image = image;
    }

    @Override
    public void onRewarded() {
        Intent intent = new Intent(listener.adapter.activity, PreviewActivity.class);
        intent.putExtra("previewImageColor", image.getColorImagePath());
        intent.putExtra("previewImageBW", image.getBlackImagePath());
        intent.putExtra("imageId", "" + image.getId());
        listener.adapter.activity.startActivity(intent);
    }
}
