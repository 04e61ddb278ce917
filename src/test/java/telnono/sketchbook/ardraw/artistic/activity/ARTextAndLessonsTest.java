/*
 * Covers the text-tracing screen and the lesson screens by building each activity, laying it out,
 * tapping its views and reading the intents that result. The text test goes from font list to
 * start button. The lesson list test covers favourites, locked and open lessons. The preview test
 * goes to the canvas and to the camera, and feeds the camera intent from the preview into
 * CameraViewActivity to check that lesson mode comes up with the lesson's 4 steps. Camera and
 * audio permissions are granted just before each start button so that path runs with them held.
 */
package telnono.sketchbook.ardraw.artistic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.database.DrawingDatabase;
import gallery.FontListAdapter;
import gallery.LessonAdapter;
import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.drawingBoard.activity.DrawActivity;

@RunWith(RobolectricTestRunner.class)
public class ARTextAndLessonsTest {
    /**
     * The test application that every activity in these tests shares, and the context for the
     * database.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Lays the screen out at 1080 x 1920 and runs what that posts. */
    public static void layOut(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fonts listed, a tapped font styles the text, empty text refused, start -> text tracing. */
    @Test
    public void arTextStartsTracingTheTypedText() {
        ARTextActivity a = Robolectric.buildActivity(ARTextActivity.class).setup().get();
        layOut(a);
        // 22 fonts are listed, and position 1 is used below, so at least two rows must be laid
        // out.
        assertEquals(22, a.adapter.getItemCount());
        assertTrue(a.recyclerView.getChildCount() > 1);
        FontListAdapter.FontViewHolder row = (FontListAdapter.FontViewHolder)
                a.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("Hello", row.label.getText().toString());
        row.label.performClick();
        assertEquals(1, a.adapter.selectedPosition);
        assertNotNull(a.searchField.getTypeface());
        // The search field takes the tapped row's Typeface, so the two are compared directly.
        assertEquals(row.label.getTypeface(), a.searchField.getTypeface());

        // titleView acts as the start button; with empty text it only shows a toast and starts
        // nothing.
        a.titleView.performClick();
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        a.searchField.setText("Rose");
        // Lays out again after setText so the start press works on the updated screen.
        layOut(a);
        a.titleView.performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(CameraViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("true", started.getStringExtra("isFont"));
        // The typed text reaches the camera screen as non-empty bytes under "cameraImage", which
        // is the form the camera test's text mode decodes as a PNG.
        assertTrue(started.getByteArrayExtra("cameraImage").length > 0);
    }

    /** All lessons, favourite heart, locked lesson -> reward dialog, open -> preview. */
    @Test
    public void lessonListOpensPreviewsAndKeepsFavourites() {
        AllLessonsActivity a = Robolectric.buildActivity(AllLessonsActivity.class).setup().get();
        layOut(a);
        RecyclerView list = a.recyclerView;
        // Three lessons; rows 0 and 2 are read, so the earlier layOut must have bound both.
        assertEquals(3, list.getAdapter().getItemCount());
        LessonAdapter.LessonViewHolder cat = (LessonAdapter.LessonViewHolder) list.findViewHolderForAdapterPosition(0);
        LessonAdapter.LessonViewHolder house = (LessonAdapter.LessonViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("Cat", cat.catName.getText().toString());
        assertEquals("4", cat.steps.getText().toString());
        assertEquals(View.GONE, cat.lockIcon.getVisibility());
        assertEquals(View.VISIBLE, house.lockIcon.getVisibility());

        // A separate DrawingDatabase instance reads the same stored data that the adapter writes.
        // Lesson id 1 is the one behind the Cat row.
        DrawingDatabase db = new DrawingDatabase(app);
        // The heart toggles, so two taps return the favourite flag to false.
        cat.favouriteIcon.performClick();
        assertTrue(db.isLessonFavorite(1));
        cat.favouriteIcon.performClick();
        assertFalse(db.isLessonFavorite(1));

        // A locked lesson shows the reward dialog and starts no activity.
        house.card.performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertNotNull(reward.findViewById(R.id.btn_watch_ad));
        assertNull(shadowOf(a).getNextStartedActivity());
        reward.findViewById(R.id.exit_diag).performClick();
        assertFalse(reward.isShowing());

        cat.card.performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(LessonPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("Cat", preview.getStringExtra("catName"));
    }

    /** The preview shows the first, middle and last step; start -> camera lesson mode. */
    @Test
    public void lessonPreviewStartsTheLesson() throws Exception {
        Intent intent = new Intent(app, LessonPreviewActivity.class).putExtra("catName", "Cat");
        LessonPreviewActivity a = Robolectric.buildActivity(LessonPreviewActivity.class, intent).setup().get();
        // With 4 steps: the first image is step 1, the middle one is step 3 and the last is step
        // 4.
        assertModel(a.firstImage, "lesson_cat_1.png");
        assertModel(a.middleImage, "lesson_cat_3.png");
        assertModel(a.randomImage, "lesson_cat_4.png");

        a.listButton.performClick();
        Intent canvas = shadowOf(a).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), canvas.getComponent().getClassName());
        // The canvas receives the path of the last step.
        assertTrue(canvas.getStringExtra("lesson").endsWith("lesson_cat_4.png"));

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        a.startButton.performClick();
        Intent camera = shadowOf(a).getNextStartedActivity();
        // Flags travel as strings, so the check is against "true" and not a boolean.
        assertEquals("true", camera.getStringExtra("isLesson"));
        CameraViewActivity lesson = Robolectric.buildActivity(CameraViewActivity.class, camera).setup().get();
        assertEquals(4, lesson.lessonDetails.size());
        assertEquals(View.VISIBLE, lesson.lessonPlayer.getVisibility());
    }

    /**
     * Glide keeps its request in the view's tag under this id, and its string form includes the
     * loaded path. The leading "/" means the whole file name must match. The request string
     * doubles as the failure message.
     */
    private static void assertModel(ImageView view, String file) {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(request), String.valueOf(request).contains("/" + file));
    }
}
