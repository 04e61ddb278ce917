/*
 * Handles a click on an image card in ImageListAdapter. For a locked image (isLock == 1) it shows
 * a reward dialog tagged "adapter_image_list_details" with a PreviewRemoteAction callback that
 * opens the preview after the reward. Otherwise it starts PreviewActivity directly with the
 * black-and-white and colour paths and the new-task flag.
 */
package gallery;

import android.content.Intent;
import android.view.View;

import telnono.sketchbook.ardraw.artistic.activity.PreviewActivity;

import dialogs.RewardDialog;

public final class ImageClickListener implements View.OnClickListener {

    public final ImageListAdapter adapter;
    /**
     * The bind-time position, also passed to PreviewRemoteAction so the rewarded path opens the
     * same item.
     */
    public final int position;

    public ImageClickListener(ImageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        if (adapter.images.get(position).getIsLock() == 1) {

            RewardDialog.showRewardDialog(
                    adapter.activity,
                    "adapter_image_list_details",
                    new PreviewRemoteAction(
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

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            adapter.activity.startActivity(intent);
        }
    }
}
