package adapter;

import android.app.Dialog;
import android.view.View;

/**
 * "No" on DrawActivity's quit sheet: closes the sheet and keeps drawing.
 */
public final class DismissOnClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissOnClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
