package handlers;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import helpers.Analytics2;

import telnono.sketchbook.ardraw.artistic.fragments.DrawingFragment;

/**
 * The home screen's search button: picks an image from the gallery; DrawingFragment's launcher
 * (DispatchListener kind 2) opens it in PreviewActivity.
 */
public final class OpenClickListener implements View.OnClickListener {
    public final DrawingFragment fragment;

    public OpenClickListener(DrawingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Analytics2.prepareExternalLaunch();
        fragment.activityLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }
}
