package result;

import androidx.activity.result.ActivityResultCallback;

/**
 * AndroidX's activity-result callback, raw so that one listener serves launchers of any result
 * type (ActivityResult, a permission map).
 */
@SuppressWarnings("rawtypes")
public interface ResultCallback extends ActivityResultCallback {
}
