package adapter;

import android.app.Dialog;

/**
 * "No" on DrawActivity's quit sheet: closes the sheet and keeps drawing.
 */
public final class DismissOnClickListener extends app.listeners.DismissClickListener {
    public DismissOnClickListener(Dialog dialog) {
        super(dialog);
    }
}
