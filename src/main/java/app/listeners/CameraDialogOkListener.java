package app.listeners;

import android.app.Dialog;
import android.view.View;

import telnono.sketchbook.ardraw.artistic.activity.CameraViewActivity;

/**
 * kind 0: "exit" on the camera's back sheet closes the sheet and the camera screen.
 */
public final class CameraDialogOkListener implements View.OnClickListener {
    public final int kind;
    public final CameraViewActivity activity;
    public final Dialog dialog;

    public CameraDialogOkListener(int kind, CameraViewActivity activity, Dialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
