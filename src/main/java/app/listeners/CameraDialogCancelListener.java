package app.listeners;

import android.app.Dialog;
import android.view.View;

import telnono.sketchbook.ardraw.artistic.activity.CameraViewActivity;

/**
 * "Cancel" on the camera's back sheet closes the sheet and keeps tracing.
 */
public final class CameraDialogCancelListener implements View.OnClickListener {
    public final CameraViewActivity activity;
    public final Dialog dialog;

    public CameraDialogCancelListener(CameraViewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
