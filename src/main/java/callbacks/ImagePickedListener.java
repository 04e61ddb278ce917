/*
 * Handles an activity result for a fragment: on RESULT_OK with data, it sends the returned URI
 * string to PreviewActivity. The same URI fills both the colour and black-and-white extras, so the
 * preview shows one image for both.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.fragment.app.Fragment;

import telnono.sketchbook.ardraw.artistic.activity.PreviewActivity;

/**
 * The image picked from a screen's fragment (the menu's upload or sketch button, the profile's
 * picture) opens in PreviewActivity.
 */
public final class ImagePickedListener implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public ImagePickedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The cast runs before the result is checked, so a target that is not a Fragment throws
        // ClassCastException even for a cancelled pick.
        Fragment fragment = (Fragment) target;
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            String imageUri = result.getData().getDataString();
            Intent intent = new Intent(fragment.requireActivity(), PreviewActivity.class);
            intent.putExtra("previewImageBW", imageUri);
            intent.putExtra("previewImageColor", imageUri);
            fragment.startActivity(intent);
        }
    }
}
