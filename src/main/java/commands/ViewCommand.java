package commands;

import android.view.View;

/** A command run on a long click of a view. */
public interface ViewCommand extends View.OnLongClickListener {
}
