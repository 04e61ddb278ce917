package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;

import telnono.sketchbook.ardraw.artistic.activity.PreviewActivity;
import telnono.sketchbook.ardraw.artistic.fragments.MyProfileFragment;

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
        return NavigationUI.onNavDestinationSelected(item, (NavController) target);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        MyProfileFragment fragment = (MyProfileFragment) target;
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            String imageUri = result.getData().getDataString();
            Intent intent = new Intent(fragment.requireActivity(), PreviewActivity.class);
            intent.putExtra("previewImageBW", imageUri);
            intent.putExtra("previewImageColor", imageUri);
            fragment.startActivity(intent);
        }
    }
}
