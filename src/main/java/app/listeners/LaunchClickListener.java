/*
 * Routes a click by kind, casting target to the screen that kind belongs to. Kind 0 shows the
 * premium offering tagged with its screen name. Kind 1 asks the image activity for the camera
 * permission and hands the answer to a ResultCallback bound to that activity. Every other value
 * starts the guide from the profile fragment.
 */
package app.listeners;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import java.util.Collections;

import helpers.Analytics2;

import telnono.sketchbook.ardraw.artistic.Guide.GuideActivity;
import telnono.sketchbook.ardraw.artistic.activity.TakenImageActivity;
import telnono.sketchbook.ardraw.artistic.drawingBoard.activity.ImageActivity;
import telnono.sketchbook.ardraw.artistic.fragments.MyProfileFragment;

/**
 * kind 0: TakenImageActivity's pro button; 1: ImageActivity's camera button takes a photo once the
 * camera permission is granted (ResultCallback type 2); 2: the profile's guide button.
 */
public final class LaunchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public LaunchClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                Analytics2.showPremiumOffering((TakenImageActivity) target, "taken_image_activity");
                break;
            case 1: {
                ImageActivity activity = (ImageActivity) target;
                // The request holds exactly one permission, and the 2 tells the shared
                // ResultCallback which case it is handling.
                activity.askPermissions(Collections.singletonList(Manifest.permission.CAMERA), new ResultCallback(activity, 2));
                break;
            }
            // This covers kind 2 and any other value.
            default: {
                MyProfileFragment fragment = (MyProfileFragment) target;
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the click arrives.
                fragment.startActivity(new Intent(fragment.requireActivity(), GuideActivity.class));
            }
        }
    }
}
