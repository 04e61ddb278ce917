/*
 * A single click listener that holds three untyped slots and an integer selector, and casts the
 * slots by that selector on each click. Type 0 opens a survey for an activity and a screen string,
 * then dismisses the dialog. Any other type hands a logs adapter listener, a list and a view
 * holder to a static helper.
 */
package dialogs;

import helpers.Analytics2;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.telriro.premiumhelper.ui.settings.secret.adapters.LogsAdapter;

import java.util.List;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; only 0 has its own case.
     */
    public final int type;
    public final Object owner;
    public final Object data;
    public final Object holder;

    public DialogClickListener(Object owner, Object data, Object holder, int type) {
        this.type = type;

        this.owner = owner;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        switch (type) {
            case 0: {
                Analytics2.openSurvey((AppCompatActivity) owner, (String) data);
                ((Dialog) holder).dismiss();

                break;
            }
            default: {
                // Every type but 0 lands here, so owner, data and holder must be a LogsAdapter
                // listener, a List and a ViewHolder, or the casts throw.
                LogsAdapter.OnClickListener listener = (LogsAdapter.OnClickListener) owner;
                LogsAdapter.ViewHolder holder = (LogsAdapter.ViewHolder) this.holder;
                LogsAdapter.ViewHolder.a(listener, (List) data, holder, view);
            }
        }
    }

}
