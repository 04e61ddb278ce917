/*
 * Handles a click by dismissing the stored dialog and then finishing the stored activity, so the
 * sheet closes before its screen does.
 */
package adapter;

import android.app.Dialog;
import android.view.View;

import telnono.sketchbook.ardraw.artistic.drawingBoard.activity.DrawActivity;

/**
 * kind 0: "yes" on DrawActivity's quit sheet closes the sheet and the canvas.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final DrawActivity activity;
    public final Dialog dialog;
    public final int kind;

    public DismissClickListener(DrawActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first so its window is not still showing when the activity
        // finishes.
        dialog.dismiss();
        activity.finish();
    }
}
