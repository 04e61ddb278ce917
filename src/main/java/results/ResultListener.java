package results;

import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;

/**
 * AndroidX's activity-result callback, raw so that one listener serves launchers of any result
 * type; results are never null.
 */
@SuppressWarnings("rawtypes")
public interface ResultListener extends ActivityResultCallback {
    @Override
    void onActivityResult(@NonNull Object result);
}
