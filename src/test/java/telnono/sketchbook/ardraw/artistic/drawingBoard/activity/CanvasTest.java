/*
 * Robolectric tests cover drawing on DrawActivity's DrawingView, DrawingView's undo and redo on
 * their own, and ImageActivity, which shows the finished drawing, saves it and takes a photo.
 * DrawActivity hands its result to ImageActivity through the static DrawActivity.drawingBitmap, so
 * the result test sets that field before building the activity. Each stroke adds an entry to
 * DrawingView's paths and paints, and undone strokes wait in undonePaths until redone or dropped
 * by a new stroke. Strokes come from dispatched touch events, and slow loads are awaited by
 * sleeping and draining the main looper.
 */
package telnono.sketchbook.ardraw.artistic.drawingBoard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static telnono.sketchbook.ardraw.artistic.activity.ARTextAndLessonsTest.layOut;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import app.database.DrawingDatabase;
import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.activity.MainActivity;
import telnono.sketchbook.ardraw.artistic.activity.TakenImageActivity;
import telnono.sketchbook.ardraw.artistic.drawingkit.DrawingView;

@RunWith(RobolectricTestRunner.class)
public class CanvasTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A finger stroke from (x, y) to (x + 50, y + 50). */
    private static void stroke(View view, float x, float y) {
        // Sends three events, down, move and up, at offsets 0, 25 and 50: stroke(view, 100, 100)
        // passes (100, 100), (125, 125) and (150, 150). Every event has time 0 and meta state 0.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], x + 25 * i, y + 25 * i, 0));
        }
    }

    /** Draw with pen and eraser, a palette colour, a width, undo/redo, done, back. */
    @Test
    public void drawsUndoesAndHandsTheDrawingOn() throws Exception {
        // The same intent is reused at the end to open a second canvas.
        Intent open = new Intent(app, DrawActivity.class)
                .putExtra("cameraImage", "file:///android_asset/images/cars_1_bw.png")
                .putExtra("cameraImageColor", "file:///android_asset/images/cars_1.png");
        DrawActivity a = Robolectric.buildActivity(DrawActivity.class, open).setup().get();
        // The board has its size in the zoom area; the picture behind it loads 500 ms after start.
        layOut(a);
        layOut(a);
        assertEquals(320, a.drawingView.getWidth());
        assertEquals(400, a.drawingView.getHeight());
        // Advancing the clock 500 ms lets the delayed load begin, and the loop then waits up to
        // about ten seconds for the decoded drawable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (int i = 0; i < 500 && a.backgroundImageView.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(a.backgroundImageView.getDrawable());
        DrawingView view = a.drawingView;
        // Done with no strokes only shows a toast and starts nothing.
        a.doneButton.performClick();
        assertEquals("You don't have hand-drawing yet.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Opening the colour panel and laying out again binds the 19 palette colours; the one at
        // position 2 becomes the view's paint colour.
        a.colorPanelButton.performClick();
        assertEquals(View.VISIBLE, a.colorPanel.getVisibility());
        layOut(a);
        assertEquals(19, a.colorRecyclerView.getAdapter().getItemCount());
        assertTrue(a.colorRecyclerView.getChildCount() > 1);
        a.colorRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Color.parseColor("#9C27B0"), view.paintColor);

        // The stroke panel replaces the colour panel; width is progress / 2 in whole pixels.
        a.strokePanelButton.performClick();
        assertEquals(View.GONE, a.colorPanel.getVisibility());
        assertEquals(View.VISIBLE, a.strokePanel.getVisibility());
        // Progress 41 gives 41 / 2 = 20 in whole pixels, so the width is 20f rather than 20.5f.
        a.strokeSeekBar.setProgress(41);
        assertEquals(20f, view.strokeWidth, 0);

        // The first stroke's paint keeps the chosen colour and width and has no transfer mode.
        // After the second tool button, the next stroke's paint carries an Xfermode, which marks
        // the eraser, and the first tool button turns erasing off again.
        stroke(view, 100, 100);
        Paint pen = view.paints.get(0);
        assertEquals(Color.parseColor("#9C27B0"), pen.getColor());
        assertEquals(20f, pen.getStrokeWidth(), 0);
        assertNull(pen.getXfermode());
        a.secondToolButton.performClick();
        stroke(view, 120, 120);
        assertNotNull(view.paints.get(1).getXfermode());
        a.firstToolButton.performClick();
        assertFalse(view.erase);

        // Undo leaves one of the two strokes, and redo brings the second back.
        a.undoButton.performClick();
        assertEquals(1, view.getPaths().size());
        a.redoButton.performClick();
        assertEquals(2, view.getPaths().size());

        // Done now starts ImageActivity and leaves a bitmap of the board's exact size in the
        // static field.
        a.doneButton.performClick();
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(view.getWidth(), DrawActivity.drawingBitmap.getWidth());
        assertEquals(view.getHeight(), DrawActivity.drawingBitmap.getHeight());

        // Back asks first: "no" keeps the canvas, "yes" quits it.
        a.findViewById(R.id.btn_back).performClick();
        // In the back dialog btn_no keeps the activity open; the system back path shows the same
        // dialog, where btn_yes finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertFalse(a.isFinishing());
        a.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(a.isFinishing());

        // Offline, a canvas closed before its picture loads leaves quietly.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // With no active network this canvas is destroyed at once, and idling past 500 ms runs the
        // delayed load after destroy; the check is that nothing throws.
        Robolectric.buildActivity(DrawActivity.class, open).setup().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** DrawingView: each stroke keeps its own paint; undo on nothing is harmless; a new stroke drops redo. */
    @Test
    public void undoRedoFollowTheStrokes() {
        // A view built with no attributes and never laid out still records strokes, since only
        // touch events are sent to it.
        DrawingView view = new DrawingView(app, null);
        // Undo and redo on an empty view change nothing.
        view.undo();
        view.redo();
        assertEquals(0, view.getPaths().size());
        view.setPaintColor(Color.RED);
        stroke(view, 0, 0);
        view.setPaintColor(Color.BLUE);
        view.setPaintStrokeWidth(3);
        stroke(view, 10, 10);
        // The first stroke keeps red and width 10 although colour and width change afterwards, so
        // each stroke owns its Paint; 10 is the width before setPaintStrokeWidth(3).
        assertEquals(Color.RED, view.paints.get(0).getColor());
        assertEquals(10f, view.paints.get(0).getStrokeWidth(), 0);
        Object first = view.paths.get(0);

        // Three undos on two strokes empty the list, and the third finds nothing and is ignored.
        // Redo then restores the very first Path object together with its red paint.
        view.undo();
        view.undo();
        view.undo();
        assertEquals(0, view.getPaths().size());
        view.redo();
        assertSame(first, view.paths.get(0));
        assertEquals(Color.RED, view.paints.get(0).getColor());

        // The blue stroke is still undone; drawing a new one drops it for good.
        view.setErase(true);
        // The new eraser stroke empties undonePaths, so the redo that follows does nothing and two
        // paths remain: the red one and the eraser.
        stroke(view, 20, 20);
        view.redo();
        assertEquals(2, view.getPaths().size());
        assertNotNull(view.paints.get(1).getXfermode());
        assertTrue(view.undonePaths.isEmpty());
    }

    /** The drawing on white, save to Pictures and recent drawings, take a photo, home, back. */
    @Test
    public void resultSavesAndTakesAPhoto() throws Exception {
        // The static bitmap must be set before ImageActivity is built; the activity shows its own
        // 40 × 30 bitmap, not the same object.
        Bitmap strokes = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        DrawActivity.drawingBitmap = strokes;
        ImageActivity a = Robolectric.buildActivity(ImageActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(a);
        assertNotSame(strokes, a.bitmap);
        assertEquals(40, a.bitmap.getWidth());
        assertEquals(30, a.bitmap.getHeight());
        ImageView shown = a.findViewById(R.id.iv_drawing);
        assertSame(a.bitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());

        // The picture goes to MediaStore under Pictures; the stream of its entry (id 1) is kept here.
        Uri entry = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        // The save's insert receives id 1, so its JPEG bytes land in this buffer.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(a.getContentResolver());
        resolver.registerOutputStream(entry, jpeg);
        // Done shows a progress dialog and saves off the main thread; the loop waits up to 500 ×
        // 20 ms for the success toast, by which time the dialog is gone.
        a.findViewById(R.id.btn_done).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 500 && !"Drawing saved successfully".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Drawing saved successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
        assertTrue(jpeg.size() > 0);
        // The first insert's values place the file under Pictures via RELATIVE_PATH, and the only
        // recentdraw row holds the entry URI.
        assertEquals("Pictures", resolver.getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        try (Cursor c = new DrawingDatabase(app).getReadableDatabase().rawQuery("SELECT img_url FROM recentdraw", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(entry.toString(), c.getString(0));
        }

        // Take a photo: with no camera app only a toast; with one, the photo opens TakenImageActivity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        a.findViewById(R.id.btn_import).performClick();
        assertEquals("No camera app found", ShadowToast.getTextOfLatestToast());
        // A camera activity is registered with an ACTION_IMAGE_CAPTURE filter in the default
        // category, which an implicit intent needs in order to resolve.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Shoot");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
        a.findViewById(R.id.btn_import).performClick();
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The result's "data" extra is an 8 × 6 bitmap, which reaches TakenImageActivity as a
        // non-empty byte array.
        shadow.receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)));
        Intent taken = shadow.getNextStartedActivity();
        assertEquals(TakenImageActivity.class.getName(), taken.getComponent().getClassName());
        assertTrue(taken.getByteArrayExtra("data").length > 0);

        // Home starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP set, and back finishes the
        // activity.
        a.findViewById(R.id.btn_home).performClick();
        Intent home = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        a.findViewById(R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
    }
}
