package results;

import androidx.activity.result.ActivityResultCallback;

/** AndroidX's activity-result callback for results of type T. */
public interface Listener<T> extends ActivityResultCallback<T> {
}
