/*
 * Robolectric tests drive the category grid and the preview screen through real clicks, then check
 * what each screen asked for. They check the image URLs handed to Glide, the intent extras, the
 * favourite and recent-drawing rows in DrawingDatabase, and the reward dialog. The helpers build
 * an activity from an intent, lay out its RecyclerView so view holders exist, and read back
 * Glide's target tag or the recentdraw table. Each getNextStartedActivity call consumes one
 * recorded intent, so a null means nothing further was started since the last read.
 */
package telnono.sketchbook.ardraw.artistic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.database.DrawingDatabase;
import gallery.ImageClickListener;
import gallery.ImageListAdapter;
import gallery.PreviewRemoteAction;
import helpers.ConnectionChecker;
import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.drawingBoard.activity.DrawActivity;

/** Category details and the preview. */
@RunWith(RobolectricTestRunner.class)
public class CategoryAndPreviewTest {
    /**
     * Asset prefix for every expected URL; a name such as "animals_2" becomes IMAGES +
     * "animals_2.png" for colour or IMAGES + "animals_2_bw.png" for black.
     */
    private static final String IMAGES = "file:///android_asset/images/";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the activity through create, start and resume with the category name as its extra. It
     * then measures and lays out the grid at 1080 × 4000 so the RecyclerView binds holders;
     * without this layout cell() finds no holder and returns null.
     */
    private static CategoryDetailsActivity category(String name) {
        CategoryDetailsActivity activity = Robolectric.buildActivity(CategoryDetailsActivity.class,
                new Intent().putExtra("categoryName", name)).setup().get();
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 4000);
        return activity;
    }

    /**
     * Looks up the bound holder at a zero-based adapter position, so position 1 is the second
     * image; positions that were not laid out give null.
     */
    private static ImageListAdapter.ImageViewHolder cell(CategoryDetailsActivity activity, int position) {
        return (ImageListAdapter.ImageViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** What Glide was asked to load into the view. */
    private static String loaded(ImageView view) {
        // String.valueOf turns a missing tag into "null", so a contains check fails as an
        // assertion instead of throwing a NullPointerException.
        return String.valueOf(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    /**
     * Opens the preview the way the grid does, with both URLs derived from one name: "cars_1"
     * gives IMAGES + "cars_1_bw.png" and IMAGES + "cars_1.png".
     */
    private static PreviewActivity preview(String name) {
        return Robolectric.buildActivity(PreviewActivity.class, new Intent()
                .putExtra("previewImageBW", IMAGES + name + "_bw.png")
                .putExtra("previewImageColor", IMAGES + name + ".png")).setup().get();
    }

    /**
     * Reads every img_url in recentdraw through a new DrawingDatabase helper; try-with-resources
     * closes the cursor, and the list keeps the order the query returns.
     */
    private List<String> recent() {
        ArrayList<String> urls = new ArrayList<>();
        try (Cursor cursor = new DrawingDatabase(app).getReadableDatabase().query("recentdraw",
                new String[]{"img_url"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                urls.add(cursor.getString(0));
            }
        }
        return urls;
    }

    @Test
    public void categoryGridOpensPreviewsRewardsFavouritesAndPicks() {
        CategoryDetailsActivity activity = category("Animals");
        ShadowActivity shadow = shadowOf(activity);
        assertEquals("Animals", activity.titleView.getText().toString());
        // Animals has five images; position 0 is open and position 3 carries a lock.
        assertEquals(5, activity.recyclerView.getAdapter().getItemCount());
        assertTrue(loaded(cell(activity, 1).image).contains(IMAGES + "animals_2.png"));
        assertEquals(View.GONE, cell(activity, 0).lockIcon.getVisibility());
        assertEquals(View.VISIBLE, cell(activity, 3).lockIcon.getVisibility());

        // Clicking an open cell starts PreviewActivity with both URLs of that image, here the
        // second one, animals_2.
        cell(activity, 1).card.performClick();
        Intent preview = shadow.getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(IMAGES + "animals_2_bw.png", preview.getStringExtra("previewImageBW"));
        assertEquals(IMAGES + "animals_2.png", preview.getStringExtra("previewImageColor"));

        // A locked image asks for a reward first.
        cell(activity, 3).card.performClick();
        // The locked cell shows a dialog with a watch-ad button and starts nothing until a reward
        // arrives.
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertTrue(reward.findViewById(R.id.btn_watch_ad) != null);
        assertNull(shadow.getNextStartedActivity());
        reward.dismiss();
        // A reward, granted by the test's own call, opens the locked image's preview.
        ImageListAdapter adapter = (ImageListAdapter) activity.recyclerView.getAdapter();
        // onRewarded is called directly, as a finished reward would call it; the listener for
        // position 3 then opens the fourth image, animals_4.
        new PreviewRemoteAction(new ImageClickListener(adapter, 3), 3).onRewarded();
        assertEquals(IMAGES + "animals_4.png", shadow.getNextStartedActivity().getStringExtra("previewImageColor"));

        // The first cell's heart toggles favourite id 1 in the database and swaps its drawable
        // between the filled and the empty heart, so two clicks return to the starting state.
        ImageView heart = cell(activity, 0).favouriteIcon;
        heart.performClick();
        assertTrue(new DrawingDatabase(app).isCategoryFavorite(1));
        assertEquals(R.drawable.icon_heart_fill, shadowOf(heart.getDrawable()).getCreatedFromResId());
        heart.performClick();
        assertFalse(new DrawingDatabase(app).isCategoryFavorite(1));
        assertEquals(R.drawable.icon_heart, shadowOf(heart.getDrawable()).getCreatedFromResId());

        // A cancelled pick opens nothing; a picked gallery image opens its preview.
        activity.pickButton.performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        activity.pickButton.performClick();
        pick = shadow.getNextStartedActivity();
        // On RESULT_OK the picked content URI is passed on unchanged as the colour extra of the
        // preview.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/9")));
        preview = shadow.getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("content://media/9", preview.getStringExtra("previewImageColor"));
    }

    @Test
    public void previewRecordsOnceAndOpensCameraOrCanvas() {
        // The preview shows the colour image when images are switched on and online.
        PreviewActivity activity = preview("cars_1");
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(loaded(activity.previewImage).contains(IMAGES + "cars_1.png"));
        // Building the same preview a second time still leaves a single recentdraw row, so a
        // repeated URL is not recorded twice.
        preview("cars_1");
        assertEquals(List.of(IMAGES + "cars_1.png"), recent());

        // The draw button hands both URLs to DrawActivity under the camera extras.
        activity.drawButton.performClick();
        Intent draw = shadow.getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), draw.getComponent().getClassName());
        assertEquals(IMAGES + "cars_1_bw.png", draw.getStringExtra("cameraImage"));
        assertEquals(IMAGES + "cars_1.png", draw.getStringExtra("cameraImageColor"));

        // Without camera and microphone the camera does not open; it is asked for.
        activity.cameraButton.performClick();
        // Idling the main looper runs any work the click posted before the started intents are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = shadow.getNextStartedActivity();
        // Robolectric records requestPermissions as a started activity with this action and the
        // requested names, and nothing else is started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        assertTrue(List.of(ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .contains(Manifest.permission.CAMERA));
        assertNull(shadow.getNextStartedActivity());

        // Once camera and microphone are granted, the same click opens CameraViewActivity;
        // isLesson is sent as the string "false", not as a boolean.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        activity.cameraButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadow.getNextStartedActivity();
        assertEquals(CameraViewActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("false", camera.getStringExtra("isLesson"));
        assertEquals(IMAGES + "cars_1_bw.png", camera.getStringExtra("cameraImage"));
        assertEquals(IMAGES + "cars_1.png", camera.getStringExtra("cameraImageColor"));
    }

    @Test
    public void offlineOrSwitchedOffShowsBlackImages() {
        // With images switched off, both the grid and the preview use the black image, so the
        // first Flowers cell shows flowers_1_bw.png.
        ConnectionChecker.setEnabled(app, false);
        assertTrue(loaded(cell(category("Flowers"), 0).image).contains(IMAGES + "flowers_1_bw.png"));
        preview("flowers_1");

        ConnectionChecker.setEnabled(app, true);
        // Switched on but with no active network, the black image is used too: Cars position 2,
        // the third cell, shows cars_3_bw.png.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertTrue(loaded(cell(category("Cars"), 2).image).contains(IMAGES + "cars_3_bw.png"));
        preview("cars_3");
        // Each preview records the URL it showed, so both rows hold black URLs, in the order the
        // two previews were opened.
        assertEquals(List.of(IMAGES + "flowers_1_bw.png", IMAGES + "cars_3_bw.png"), recent());
    }
}
