package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * kind 0: the help dialog's "no" button of CameraViewActivity closes the dialog.
 */
public final class CameraDialogListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Dialog dialog;

    public CameraDialogListener(int kind, Object owner, Dialog dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
