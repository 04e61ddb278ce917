/*
 * Starts a screen from the target activity: kind 0 opens the guide, and any other value returns to
 * MainActivity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import telnono.sketchbook.ardraw.artistic.Guide.GuideActivity;
import telnono.sketchbook.ardraw.artistic.activity.MainActivity;

/**
 * kind 0: MainActivity's help button opens the guide; 1: ImageActivity's home button goes back to
 * MainActivity, closing the screens above it.
 */
public final class BackButtonListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackButtonListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) target;
        if (kind == 0) {
            activity.startActivity(new Intent(activity, GuideActivity.class));
        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            // CLEAR_TOP finishes the activities above an existing MainActivity, and SINGLE_TOP
            // hands this intent to that instance instead of creating a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
    }
}
