/*
 * Drives the permission requests of MainActivity under Robolectric. answer() feeds the system's
 * reply to onRequestPermissionsResult, and click() presses a button of the latest AlertDialog. All
 * scenarios run in sequence on one activity and append to one results list, so each assertion
 * reads the entry its own step added: a grant, an already held permission, a denial that may be
 * asked again, and a permanent denial that offers the settings screen.
 */
package base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import telnono.sketchbook.ardraw.artistic.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityPermissionsTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;

    /** Grant and deny answers reach each caller's callback; a permanent denial offers the settings. */
    @Test
    public void answersReachTheCallbacksAndPermanentDenialOffersTheSettings() {
        // setup() takes the activity through create, start and resume before any permission is
        // asked.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Application app = activity.getApplication();
        List<String> results = new ArrayList<>();

        activity.askPermissions(List.of(CAMERA), (permissions.RequestCallback) (all, granted, denied) ->
                results.add(all + " " + granted + " " + denied));
        answer(activity, true);
        assertEquals(List.of("true [android.permission.CAMERA] []"), results);

        // Already granted: answered at once, nothing is asked.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // CAMERA was granted by answer(), so this call must start no system request; the same
        // PermissionsRequest object is still the last one.
        activity.askPermissions(List.of(CAMERA), (permissions.PermissionCallback) (granted, list, grantedList) ->
                results.add(granted + " " + grantedList));
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        assertEquals("true [android.permission.CAMERA]", results.get(1));

        // Denied while the system may still ask: the caller hears it, no dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(AUDIO, true);
        // Only AUDIO reaches the system, because CAMERA is already held. The callback's codes
        // still cover both: 0 (granted) for CAMERA and -1 (denied) for AUDIO.
        activity.requestPermissions(List.of(CAMERA, AUDIO), (granted, list, codes) -> results.add(granted + " " + codes));
        assertEquals(List.of(AUDIO), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        answer(activity, false);
        assertEquals("false [0, -1]", results.get(2));
        // While the system may still show a rationale, a denial produces no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Denied for good: the settings dialog; "not now" tells the caller the settings were refused.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(AUDIO, false);
        activity.checkPermissions(List.of(AUDIO), (granted, list, refused) -> results.add(granted + " " + list + " " + refused));
        answer(activity, false);
        // The negative button of the settings dialog makes the callback report refused as true.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("false [android.permission.RECORD_AUDIO] true", results.get(3));

        // "Settings" opens the app's settings; granted there, the return answers the caller.
        activity.checkPermissions(List.of(AUDIO), (granted, list, refused) -> results.add(granted + " " + list + " " + refused));
        answer(activity, false);
        click(DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        shadowOf(app).grantPermissions(AUDIO);
        // Pausing and resuming lets the activity check again on return from the settings. With
        // AUDIO now granted, the caller hears true with refused false.
        controller.pause().resume();
        assertEquals(List.of("false [android.permission.RECORD_AUDIO] true", "true [android.permission.RECORD_AUDIO] false"),
                results.subList(3, 5));
    }

    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling the main looper runs the work posted by the click before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system's answer to the last request: grants (or denies) every asked permission. */
    private static void answer(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] codes = new int[request.requestedPermissions.length];
        // Every requested permission gets the same code. On a grant the shadow application is
        // updated too, so later checks see the permission as held.
        Arrays.fill(codes, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, codes);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
