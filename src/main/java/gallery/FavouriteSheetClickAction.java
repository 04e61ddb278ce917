/*
 * Serves two unrelated roles, chosen by what owner is. As a reward callback it opens
 * PreviewActivity for the favourite at position once the reward is earned. As a long-click view
 * command it sets a SideSheetBehavior's state to position. Each method casts owner to the type its
 * role expects, so pairing a role with the other kind of owner fails with ClassCastException.
 */
package gallery;

import android.content.Intent;
import android.view.View;

import telnono.sketchbook.ardraw.artistic.activity.PreviewActivity;

import com.google.android.material.sidesheet.SideSheetBehavior;

import commands.ViewCommand;

import dialogs.RewardDialog;

// The owner is a FavouriteImageClickListener when used as a reward callback,
// and a SideSheetBehavior when used as a view command.
public final class FavouriteSheetClickAction implements RewardDialog.RewardCallback, ViewCommand {

    public final Object owner;
    public final int position;

    public FavouriteSheetClickAction(Object owner, int position) {
        this.owner = owner;
        this.position = position;
    }


    @Override
    public void onRewarded() {

        FavouriteImageClickListener owner = (FavouriteImageClickListener) this.owner;

        Intent intent = new Intent(
                owner.adapter.activity,
                PreviewActivity.class
        );

        intent.putExtra(
                "previewImageBW",
                owner.adapter.images.get(position).getBlackImagePath()
        );
        
        intent.putExtra(
                "previewImageColor",
                owner.adapter.images.get(position).getColorImagePath()
        );

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        owner.adapter.activity.startActivity(intent);
    }

    @Override
    public boolean onLongClick(View view) {
        ((SideSheetBehavior) this.owner).setState(this.position);
        return true;
    }
}
