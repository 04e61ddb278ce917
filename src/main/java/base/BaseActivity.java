package base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.telriro.permissions.AskPermissions;
import com.telriro.permissions.PermissionResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: runtime permissions through AskPermissions, reported to each caller's
 * callback type; the gallery pick launcher; and the total foreground time read by the profile.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * A picked image is handed to openPreview; a cancelled pick does nothing.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    openPreview(result.getData());
                }
            });

    public long resumedAt;

    /**
     * Screens that launch pickImageLauncher override this to show the picked image.
     */
    public void openPreview(Intent data) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumedAt = SystemClock.elapsedRealtime();
    }

    /**
     * Adds the time since onResume to "totalTimeSpent" (ms) in "MyPrefs".
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        long total = prefs.getLong("totalTimeSpent", 0) + SystemClock.elapsedRealtime() - resumedAt;
        prefs.edit().putLong("totalTimeSpent", total).apply();
    }

    /**
     * Asks for the permissions not yet granted; the callback gets AskPermissions' answer as is.
     */
    public void checkPermissions(List<String> list, PermissionResultCallback callback) {
        new AskPermissions(this).requestPermissions(list, callback);
    }

    public void askPermissions(List<String> list, permissions.PermissionCallback callback) {
        checkPermissions(list, (granted, answered, settingsRefused) ->
                callback.onPermissionResult(granted, list, grantedOf(list, true)));
    }

    public void askPermissions(List<String> list, permissions.RequestCallback callback) {
        checkPermissions(list, (granted, answered, settingsRefused) ->
                callback.onResult(granted, grantedOf(list, true), grantedOf(list, false)));
    }

    /**
     * The callback gets one PackageManager grant result per requested permission.
     */
    public void requestPermissions(List<String> list, callbacks.PermissionResultCallback callback) {
        checkPermissions(list, (granted, answered, settingsRefused) -> {
            ArrayList<Integer> results = new ArrayList<>();
            for (String permission : list) {
                results.add(ContextCompat.checkSelfPermission(this, permission));
            }
            callback.onPermissionResult(granted, list, results);
        });
    }

    /**
     * The permissions of list that are granted (or, with false, denied) now.
     */
    private ArrayList<String> grantedOf(List<String> list, boolean granted) {
        ArrayList<String> result = new ArrayList<>();
        for (String permission : list) {
            if ((ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) == granted) {
                result.add(permission);
            }
        }
        return result;
    }
}
