/*
 * Drives the favourites screen of the main activity under Robolectric in one long scenario, with a
 * single database and activity instance carried through every step. Two image categories and two
 * lessons are marked favourite. The test then opens the favourites tab, checks row counts and lock
 * icons, switches the Images, Lessons and All filters, and opens each row. Later steps rely on
 * earlier ones: rows must be laid out by the layout helper before row can find them, and each
 * un-favourite shrinks the lists that the following assertions read. It ends by checking the
 * Browse button's analytics log, and that Browse hides after a purchase flag is set.
 */
package telnono.sketchbook.ardraw.artistic.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.database.DrawingDatabase;
import gallery.FavouritesAdapter;

import com.telriro.premiumhelper.PremiumHelper;

import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.activity.MainActivity;
import telnono.sketchbook.ardraw.artistic.activity.PreviewActivity;

@RunWith(RobolectricTestRunner.class)
public class FavouritesFragmentTest {

    /** Favourite images and lessons, the tabs, opening one, un-favouriting a row, Browse -> premium offering. */
    @Test
    public void favouritesListTabsUnfavouriteAndBrowse() {
        // Favourites are written before the activity is built, so the list's first load already
        // sees categories 2 and 4 and lessons 1 and 3.
        DrawingDatabase db = new DrawingDatabase(RuntimeEnvironment.getApplication());
        db.setCategoryFavorite(2, true);
        db.setCategoryFavorite(4, true);
        db.setLessonFavorite(1, true);
        db.setLessonFavorite(3, true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        activity.findViewById(R.id.navigation_favourites).performClick();
        layout(activity);
        RecyclerView images = activity.findViewById(R.id.recyclerviewImage);
        RecyclerView lessons = activity.findViewById(R.id.recyclerviewLesson);
        // Two rows in each list shows that only favourited items appear; image position 0 is
        // category 2 and position 1 is category 4, as the removal check further down confirms.
        assertEquals(2, images.getAdapter().getItemCount());
        assertEquals(2, lessons.getAdapter().getItemCount());
        // Category 2 is unlocked and category 4 is locked, which decides below whether a click
        // opens a preview or a reward dialog.
        assertEquals(View.GONE, row(images, 0).findViewById(R.id.lockicon).getVisibility());
        assertEquals(View.VISIBLE, row(images, 1).findViewById(R.id.lockicon).getVisibility());

        activity.findViewById(R.id.rlLessons).performClick();
        assertEquals(View.GONE, images.getVisibility());
        assertEquals(View.VISIBLE, lessons.getVisibility());
        activity.findViewById(R.id.rlImages).performClick();
        assertEquals(View.VISIBLE, images.getVisibility());
        assertEquals(View.GONE, lessons.getVisibility());
        // All makes both lists visible again, so the lesson rows are clickable in the steps that
        // follow.
        activity.findViewById(R.id.rlAll).performClick();
        assertEquals(View.VISIBLE, lessons.getVisibility());

        // A favourite opens its preview; a locked one asks for a reward first.
        row(images, 0).performClick();
        // getNextStartedActivity consumes the intent it returns, so the assertNull further down
        // sees only what the locked rows started.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringExtra("previewImageColor").startsWith("file:///android_asset/images/"));
        row(lessons, 0).findViewById(R.id.card1).performClick();
        assertEquals("Cat", shadowOf(activity).getNextStartedActivity().getStringExtra("catName"));
        row(images, 1).performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        reward.dismiss();
        row(lessons, 1).findViewById(R.id.card1).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Neither locked row started an activity; a dialog was their only result.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The heart of a favourite removes its row; the other stays.
        row(images, 0).findViewById(R.id.favicon).performClick();
        // The removal may be applied through posted work, so the looper is idled and the views
        // laid out again before counting.
        layout(activity);
        assertEquals(1, images.getAdapter().getItemCount());
        assertEquals(4, ((FavouritesAdapter) images.getAdapter()).images.get(0).getId());
        assertFalse(db.isCategoryFavorite(2));
        row(lessons, 1).findViewById(R.id.iv_fav).performClick();
        layout(activity);
        assertEquals(1, lessons.getAdapter().getItemCount());
        assertFalse(db.isLessonFavorite(3));
        assertTrue(db.isLessonFavorite(1));

        View browse = activity.findViewById(R.id.rlBrowse);
        assertEquals(View.VISIBLE, browse.getVisibility());
        browse.performClick();
        assertTrue(ShadowLog.getLogsForTag("PremiumHelperAnalytics").stream()
                .anyMatch(log -> log.msg.equals("premium_offering source=favourites_fragment")));

        // A purchase made elsewhere hides Browse on return.
        PremiumHelper.getInstance().getPreferences().setActivePurchase(true);
        // The purchase flag is set outside the screen, so a pause and resume cycle gives the
        // fragment a chance to pick it up before the check.
        controller.pause().resume();
        assertEquals(View.GONE, browse.getVisibility());
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that has not been laid out, so
     * this throws NullPointerException unless layout ran first.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(MainActivity activity) {
        // Runs work posted to the main looper, such as adapter updates, before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // An exact 1080 by 1920 pass gives the RecyclerViews a real size, so they bind view
        // holders for their visible rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
