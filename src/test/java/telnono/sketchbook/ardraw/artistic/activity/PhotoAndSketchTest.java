/*
 * Robolectric tests cover two screens. TakenImageActivity shows a photo sent as PNG bytes and
 * shares or saves it through MediaStore; SketchActivity draws over a picture and saves the sketch
 * to a file. MediaStore writes are captured by registering output streams on the shadow content
 * resolver for the entry ids it assigns, 1 for the first insert and 2 for the next. A provider
 * that inserts nothing is registered under the media authority to reach the failure toasts, and
 * saved URIs are checked in DrawingDatabase's recentdraw table.
 */
package telnono.sketchbook.ardraw.artistic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;

import app.database.DrawingDatabase;
import telnono.sketchbook.ardraw.artistic.R;

@RunWith(RobolectricTestRunner.class)
public class PhotoAndSketchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** TakenImageActivity showing a 25 x 15 photo sent as PNG bytes. */
    private TakenImageActivity photo() {
        // The photo is a blank 25 × 15 bitmap compressed to lossless PNG; the activity decodes the
        // "data" bytes back into its own bitmap.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(25, 15, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return Robolectric.buildActivity(TakenImageActivity.class,
                new Intent(app, TakenImageActivity.class).putExtra("data", png.toByteArray())).setup().get();
    }

    /**
     * Builds the MediaStore image URI for a row id, in the form the shadow resolver returns on
     * insert.
     */
    private static Uri entry(long id) {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    /** The photo is shown, shared through a chooser, saved to recent drawings; back closes. */
    @Test
    public void takenPhotoIsSharedAndSaved() {
        TakenImageActivity a = photo();
        // The decoded bitmap keeps the sent width and is the same object set on the ImageView.
        assertEquals(25, a.bitmap.getWidth());
        assertSame(a.bitmap, ((BitmapDrawable) a.imageView.getDrawable()).getBitmap());

        // MediaStore entries 1 (the shared copy) and 2 (the saved one) write into these streams.
        ShadowContentResolver resolver = shadowOf(a.getContentResolver());
        ByteArrayOutputStream shared = new ByteArrayOutputStream();
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Registering before the clicks lets the activity's openOutputStream calls on these two
        // URIs write into the buffers.
        resolver.registerOutputStream(entry(1), shared);
        resolver.registerOutputStream(entry(2), saved);
        a.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(entry(1), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(shared.size() > 0);

        // Save writes entry 2, shows a toast and finishes, recording the entry URI in the first
        // column of the only recentdraw row.
        a.saveButton.performClick();
        assertEquals("Drawing saved successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertTrue(saved.size() > 0);
        try (Cursor c = new DrawingDatabase(app).getReadableDatabase().rawQuery("SELECT * FROM recentdraw", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(entry(2).toString(), c.getString(0));
        }

        // A second activity checks that back simply finishes.
        TakenImageActivity other = photo();
        other.findViewById(R.id.backButton).performClick();
        assertTrue(other.isFinishing());
    }

    /** When the media store creates no entry, share and save say so, and save closes. */
    @Test
    public void photoWithoutMediaEntry() {
        // NoEntries under the "media" authority answers every insert with null, so no entry URI
        // exists. Share then toasts and starts nothing, and save toasts and still finishes.
        Robolectric.setupContentProvider(NoEntries.class, "media");
        TakenImageActivity a = photo();
        a.findViewById(R.id.shareButton).performClick();
        assertEquals("Failed to share drawing", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        a.saveButton.performClick();
        assertEquals("Failed to create media entry", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /**
     * Minimal provider: query, type and insert return null, and delete and update change no rows.
     */
    public static class NoEntries extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The picture is the board's background; save writes the sketch; back asks to save changes. */
    @Test
    public void sketchOverAnImage() throws Exception {
        SketchActivity a = Robolectric.buildActivity(SketchActivity.class, new Intent(app, SketchActivity.class)
                .putExtra("Image", "file:///android_asset/images/flowers_1.png")).setup().get();
        // The background picture is decoded away from the main thread, so the loop sleeps 20 ms
        // and drains the looper up to 500 times, about ten seconds, until the board has its
        // bitmap.
        for (int i = 0; i < 500 && a.drawBoard.drawBgBitmap == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(a.drawBoard.drawBgBitmap);

        // Shown on the screen's full board, with a stroke over the picture.
        View root = a.getWindow().getDecorView();
        // Laying out the decor view at 1080 × 1920 gives the board a size before the touch; a
        // single ACTION_DOWN at (50, 50) starts a stroke.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        a.drawBoard.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // A file where the folder should be: the save fails, says so, and the screen stays.
        File sketchDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ArDraw/Sketch");
        // Only the parent folder is created; an empty file named Sketch then blocks the folder, so
        // the first save fails with a toast and the activity stays open.
        sketchDir.getParentFile().mkdirs();
        assertTrue(sketchDir.createNewFile());
        a.saveButton.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to save sketch"));
        // With the file removed, the next save creates the folder and writes SketchImg0.jpg, and
        // its length shows the file was written even when a later step throws.
        assertTrue(sketchDir.delete());
        try {
            a.saveButton.performClick();
        } catch (NullPointerException e) {
            // Robolectric's legacy ImageDecoder cannot read the file back for MediaStore.insertImage.
            assertTrue(e.getMessage().contains("decoder"));
        }
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "ArDraw/Sketch/SketchImg0.jpg");
        assertTrue(saved.length() > 0);

        // Back shows a sheet whose dismiss button hides it and keeps the screen; the system back
        // then shows it again, and confirm finishes the activity.
        a.backButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.dismissButton).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(a.isFinishing());
        a.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertTrue(a.isFinishing());
    }
}
