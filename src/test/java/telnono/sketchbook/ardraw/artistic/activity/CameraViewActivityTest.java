/*
 * Builds CameraViewActivity in three modes through the trace helper: an image to trace, a lesson,
 * and a text bitmap. It drives the tool bar, the flash permission flow, the help dialog, which
 * writes to DrawingDatabase, and the exit sheet. Each test grants or denies camera permission
 * before building the activity, because whether the camera opens depends on it. Looper idling is
 * needed wherever a permission request or a dialog answer arrives through posted work.
 */
package telnono.sketchbook.ardraw.artistic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.otaliastudios.cameraview.controls.Flash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import app.database.DrawingDatabase;
import telnono.sketchbook.ardraw.artistic.R;

@RunWith(RobolectricTestRunner.class)
public class CameraViewActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets the mode flags as string extras "true" or "false", which is the form the activity
     * reads.
     */
    private static Intent trace(String isFont, String isLesson) {
        return new Intent(RuntimeEnvironment.getApplication(), CameraViewActivity.class)
                .putExtra("isFont", isFont).putExtra("isLesson", isLesson);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Tracing a category image over the camera, with every tool of the bar. */
    @Test
    public void tracesAnImageWithTheToolBar() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // imageId "2" is the category that the help dialog's yes button later marks complete.
        CameraViewActivity a = Robolectric.buildActivity(CameraViewActivity.class, trace("false", "false")
                .putExtra("cameraImage", "file:///android_asset/images/animals_2_bw.png")
                .putExtra("cameraImageColor", "file:///android_asset/images/animals_2.png")
                .putExtra("imageId", "2")).setup().get();
        assertEquals(View.GONE, a.lessonPlayer.getVisibility());
        // Online, the colour image is the first overlay; the switch alternates plain and colour.
        assertTrue(a.isColorImage);
        a.colorButton.performClick();
        assertFalse(a.isColorImage);
        a.colorButton.performClick();
        assertTrue(a.isColorImage);

        // Opacity: progress p gives alpha 1 - p/100 * 0.84.
        a.opacitySeekBar.setProgress(50);
        // For p = 50: 50/100 * 0.84 = 0.42, and 1 - 0.42 = 0.58. For p = 100 the alpha is 0.16;
        // for p = 0 it is 1.
        assertEquals(0.58f, a.tracingImage.getAlpha(), 1e-4);
        a.opacitySeekBar.setProgress(100);
        assertEquals(0.16f, a.tracingImage.getAlpha(), 1e-4);
        a.opacitySeekBar.setProgress(0);
        assertEquals(1f, a.tracingImage.getAlpha(), 1e-4);

        // The filter button toggles the visibility of the image button row.
        a.filterButton.performClick();
        assertEquals(View.VISIBLE, a.imageButtonContainer.getVisibility());
        a.filterButton.performClick();
        assertEquals(View.GONE, a.imageButtonContainer.getVisibility());

        // The lock button toggles whether the tracing image is enabled.
        a.lockButton.performClick();
        assertFalse(a.tracingImage.isEnabled());
        a.lockButton.performClick();
        assertTrue(a.tracingImage.isEnabled());

        // Flash, with the camera permission held.
        a.permissionButton.performClick();
        // With permission held, the flash button turns the torch on directly; pressed again, it
        // turns the flash off.
        assertTrue(a.cameraActive);
        assertEquals(Flash.TORCH, a.cameraView.getFlash());
        a.permissionButton.performClick();
        assertEquals(Flash.OFF, a.cameraView.getFlash());

        // Help: "yes" marks category 2 complete.
        a.needHelpText.performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        help.findViewById(R.id.yesBtn).performClick();
        assertFalse(help.isShowing());
        // Exactly one category is complete, and it is id 2, the value from the imageId extra. The
        // try block closes the cursor.
        try (Cursor c = new DrawingDatabase(app).getReadableDatabase()
                .rawQuery("SELECT id FROM Category WHERE isComplete = 1", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(2, c.getInt(0));
        }

        // Back opens the exit sheet; cancel keeps tracing, exit closes the screen.
        a.backButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.dialogCancelButton).performClick();
        assertFalse(a.isFinishing());
        // System back goes through the dispatcher, opens the same sheet again, and this time the
        // OK button finishes the activity.
        a.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogOkButton).performClick();
        assertTrue(a.isFinishing());
    }

    /** The flash asked for without camera permission, refused in settings, stays off. */
    @Test
    public void flashWithDeniedPermissionOnlyToasts() {
        // Denied before the build, so the camera never opens and the flash button has to ask for
        // the permission.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        CameraViewActivity a = Robolectric.buildActivity(CameraViewActivity.class, trace("false", "false")
                .putExtra("cameraImage", "file:///android_asset/images/cars_1_bw.png")
                .putExtra("cameraImageColor", "file:///android_asset/images/cars_1.png")).setup().get();
        assertFalse(a.cameraView.isOpened());
        a.permissionButton.performClick();
        idle();
        // Robolectric does not answer permission requests, so the test reads the request code and
        // sends a denial back itself.
        int code = shadowOf(a).getLastRequestedPermission().requestCode;
        a.onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        // The denial brings up a settings dialog; its negative button declines it, which leads
        // only to a toast.
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        settings.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Camera permission is required to use flash", ShadowToast.getTextOfLatestToast());
        assertFalse(a.cameraActive);
        assertEquals(Flash.OFF, a.cameraView.getFlash());
    }

    /** Lesson mode: next and previous walk the 4 steps of "Cat" and stop at both ends. */
    @Test
    public void lessonStepsStayWithinBounds() {
        CameraViewActivity a = Robolectric.buildActivity(CameraViewActivity.class,
                trace("false", "true").putExtra("catname", "Cat")).setup().get();
        assertEquals(View.VISIBLE, a.lessonPlayer.getVisibility());
        assertEquals(4, a.lessonDetails.size());
        // Previous at step 0 stays at 0, and five presses of next on 4 steps stop at index 3, the
        // last step.
        a.previousButton.performClick();
        assertEquals(0, a.lessonIndex);
        for (int i = 0; i < 5; i++) {
            a.nextButton.performClick();
        }
        assertEquals(3, a.lessonIndex);
        a.previousButton.performClick();
        assertEquals(2, a.lessonIndex);
    }

    /** Text mode: the overlay is the bitmap sent as PNG bytes. */
    @Test
    public void textModeShowsTheSentBitmap() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 30 x 12 bitmap encoded as PNG bytes, sent under the same "cameraImage" key that
        // image mode uses for a path string.
        Bitmap.createBitmap(30, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        CameraViewActivity a = Robolectric.buildActivity(CameraViewActivity.class,
                trace("true", "false").putExtra("cameraImage", png.toByteArray())).setup().get();
        assertEquals(View.GONE, a.lessonPlayer.getVisibility());
        assertNotNull(a.fontBitmap);
        // The image view shows exactly the bitmap decoded into fontBitmap, the same object and not
        // a copy.
        assertSame(a.fontBitmap, ((BitmapDrawable) a.tracingImage.getDrawable()).getBitmap());
        // In text mode the overlay starts at alpha 0.7.
        assertEquals(0.7f, a.tracingImage.getAlpha(), 1e-4);
    }
}
