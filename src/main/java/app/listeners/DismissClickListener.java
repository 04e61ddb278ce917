package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * The save-changes sheet's dismiss button of SketchActivity: closes the sheet, the sketch stays open.
 */
public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
