/*
 * Pairs a view with its parent group. The constructor takes the parent first, and transition stays
 * null until a caller sets it.
 */
package app.view.wrapper;

import app.transition.ViewTransitions;

import android.view.View;
import android.view.ViewGroup;

/**
 * Tuple-like class holding a view and its parent.
 */
public final class ViewPair {

    public final View view;
    public final ViewGroup parent;

    public ViewTransitions.Transition transition;

    public ViewPair(ViewGroup parent, View view) {
        this.view = view;
        this.parent = parent;
    }
}
