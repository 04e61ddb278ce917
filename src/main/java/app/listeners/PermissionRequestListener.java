/*
 * Acts on a permission answer. A denial does nothing. A grant starts CameraViewActivity from the
 * preview activity, passing its two image paths and its image id.
 */
package app.listeners;

import android.content.Intent;

import com.telriro.permissions.PermissionResultCallback;

import java.util.List;

import telnono.sketchbook.ardraw.artistic.activity.CameraViewActivity;
import telnono.sketchbook.ardraw.artistic.activity.PreviewActivity;

/**
 * kind 1: once camera and microphone are granted, PreviewActivity's camera button opens
 * CameraViewActivity in plain-image mode with the previewed image pair.
 */
public final class PermissionRequestListener implements PermissionResultCallback {
    public final Object target;
    public final int kind;

    public PermissionRequestListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean granted, List<String> permissions, boolean settingsRefused) {
        // A refusal ends here silently, so the user stays on the preview with no message.
        if (!granted) {
            return;
        }
        PreviewActivity activity = (PreviewActivity) target;
        Intent intent = new Intent(activity, CameraViewActivity.class);
        // Both mode flags travel as the string "false" rather than as boolean extras.
        intent.putExtra("isFont", "false");
        intent.putExtra("isLesson", "false");
        intent.putExtra("cameraImage", activity.bwImagePath);
        intent.putExtra("cameraImageColor", activity.colorImagePath);
        intent.putExtra("imageId", activity.imageId);
        activity.startActivity(intent);
    }
}
