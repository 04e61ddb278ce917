/*
 * Handles clicks in one of two ways chosen by kind. For kind 0 it marks the tapped row of a
 * FontListAdapter as selected, redraws the list and applies that row's font to the activity's
 * search field. For any other kind it asks NavigationUI to navigate up with the given
 * NavController and AppBarConfiguration. owner and extra are untyped, so their actual types must
 * match the kind, or the casts in onClick throw ClassCastException.
 */
package gallery;

import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import telnono.sketchbook.ardraw.artistic.activity.ARTextActivity;

// Kind 0 selects a font in the font list; any other kind handles navigation.
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object extra;

    public ActionClickListener(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {

        switch (kind) {

            case 0: {

                FontListAdapter adapter = (FontListAdapter) owner;

                // The holder's adapter position is read when the click happens, not captured at
                // bind time, so the selection follows the row's current place in the list.
                adapter.selectedPosition = ((FontListAdapter.FontViewHolder) extra).getAdapterPosition();

                // Rebinding every row lets onBindViewHolder set each row's selected state against
                // the new selectedPosition.
                adapter.notifyDataSetChanged();

                String fontName = adapter.fonts[adapter.selectedPosition];

                ARTextActivity activity = adapter.activity;

                ARTextActivity appCompatActivity = adapter.activity.adapter.activity;

                // The font name is resolved as a resource of type "font" in the app's package, and
                // that id is then loaded as a Typeface.
                Typeface typeface = ResourcesCompat.getFont(
                        activity,
                        appCompatActivity.getResources().getIdentifier(
                                fontName,
                                "font",
                                appCompatActivity.getPackageName()
                        )
                );

                activity.searchField.setTypeface(typeface);
                
                break;
            }

            default: {

                NavigationUI.navigateUp(
                        (NavController) owner,
                        (AppBarConfiguration) extra
                );

                break;
            }
        }
    }
}
