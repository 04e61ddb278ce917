package app.listeners;

import android.app.Dialog;
import android.view.View;

import telnono.sketchbook.ardraw.artistic.activity.SketchActivity;

/**
 * The save-changes sheet's confirm button of SketchActivity: closes the sheet and leaves the sketch.
 */
public final class LeaveSketchClickListener implements View.OnClickListener {
    public final SketchActivity activity;
    public final Dialog dialog;

    public LeaveSketchClickListener(SketchActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
