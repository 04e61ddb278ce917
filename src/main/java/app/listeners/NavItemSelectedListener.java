/*
 * Serves as two callbacks that share target and kind. As a navigation listener it needs target to
 * be a NavController. As an activity-result callback it passes target and kind to a new
 * ImagePickedListener for each result.
 */
package app.listeners;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;

import callbacks.ImagePickedListener;

/**
 * kind 0: MainActivity's bottom navigation shows the selected screen; kind 1: the image picked from
 * the profile opens in PreviewActivity.
 */
public final class NavItemSelectedListener implements NavigationBarView.OnItemSelectedListener, ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public NavItemSelectedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The result says whether a matching destination was reached, and the bar marks the item
        // selected only when it is true.
        return NavigationUI.onNavDestinationSelected(item, (NavController) target);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        new ImagePickedListener(target, kind).onActivityResult(result);
    }
}
