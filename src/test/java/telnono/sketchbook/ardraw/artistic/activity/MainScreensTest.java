/*
 * Robolectric tests run MainActivity with its bottom navigation and check the home, menu and
 * profile screens. They check which fragment each tab shows, list sizes read from adapters fed by
 * DrawingDatabase, the intents each button starts, and the toasts shown when no app answers.
 * open() clicks a navigation item, idles the main looper so the navigation commits, and returns
 * the fragment the nav host then shows. installPicker registers a gallery with the shadow package
 * manager so pick and content intents resolve. Premium state is set through the premium
 * preferences and checked after a pause and resume, and time spent is read from the "MyPrefs"
 * shared preferences in milliseconds.
 */
package telnono.sketchbook.ardraw.artistic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telriro.premiumhelper.PremiumHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.database.DrawingDatabase;
import gallery.CategoryListAdapter;
import helpers.ConnectionChecker;
import telnono.sketchbook.ardraw.artistic.Guide.GuideActivity;
import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.fragments.DrawingFragment;
import telnono.sketchbook.ardraw.artistic.fragments.FavouritesFragment;
import telnono.sketchbook.ardraw.artistic.fragments.LessonsFragment;
import telnono.sketchbook.ardraw.artistic.fragments.MenuFragment;
import telnono.sketchbook.ardraw.artistic.fragments.MyProfileFragment;

/** The start, home, menu and profile, through MainActivity and its bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs every task queued on the main looper, such as pending navigation transactions and work
     * posted by clicks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Item 0 means no click, so the fragment already shown at start is returned. The fragment is
     * the primary navigation fragment of the nav host's child manager, which is looked up by the
     * host's id.
     */
    private static Fragment open(MainActivity activity, int item) {
        if (item != 0) {
            activity.findViewById(item).performClick();
        }
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Measures and lays out at 1080 × 4000 so a RecyclerView binds its view holders before
     * findViewHolderForAdapterPosition is used.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /**
     * Counts adapter items rather than laid-out children, so it works on a list that has not been
     * laid out.
     */
    private static int count(View recycler) {
        return ((RecyclerView) recycler).getAdapter().getItemCount();
    }

    /** A gallery app that answers the given pick intent. */
    private void installPicker(Intent intent) {
        // The ResolveInfo carries the package name on both the activity and its application info.
        // The shadow package manager returns it only for intents matching the one given, so each
        // screen's intent needs its own call.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "gallery.Pick";
        gallery.activityInfo.applicationInfo = new ApplicationInfo();
        gallery.activityInfo.applicationInfo.packageName = "gallery";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, gallery);
    }

    @Test
    public void startNavigatesAllTabsAndHidesProWhenPremium() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // At start the home drawing tab is shown, and the pro button is visible while no purchase
        // is active.
        assertTrue(open(activity, 0) instanceof DrawingFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.proButton).getVisibility());
        // The activity creates the notification channel with this id at start, and its importance
        // must be high.
        NotificationChannel channel = app.getSystemService(NotificationManager.class)
                .getNotificationChannel("default_notification_channel_id");
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());

        // Each tab is clicked in turn and must show its own fragment; ending on drawing checks the
        // return to the first tab.
        assertTrue(open(activity, R.id.navigation_lessons) instanceof LessonsFragment);
        assertTrue(open(activity, R.id.navigation_favourites) instanceof FavouritesFragment);
        assertTrue(open(activity, R.id.navigation_menu) instanceof MenuFragment);
        assertTrue(open(activity, R.id.navigation_profile) instanceof MyProfileFragment);
        assertTrue(open(activity, R.id.navigation_drawing) instanceof DrawingFragment);
        // On the home tab, btnback opens GuideActivity.
        activity.findViewById(R.id.btnback).performClick();
        assertEquals(GuideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The purchase is set after the screen is built, so the controller pauses and resumes
        // before the button is expected to be gone.
        PremiumHelper.getInstance().getPreferences().setActivePurchase(true);
        controller.pause().resume();
        assertEquals(View.GONE, activity.findViewById(R.id.proButton).getVisibility());
    }

    @Test
    public void homeListsCategoriesAndLessonsAndOpensThem() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawingFragment home = (DrawingFragment) open(activity, 0);
        ShadowActivity shadow = shadowOf(activity);
        // Three lessons and three categories come from the seeded database; the category list is
        // laid out first so its holders exist.
        assertEquals(3, count(home.lessonsRecycler));
        layout(home.imagesRecycler);
        assertEquals(3, count(home.imagesRecycler));
        // Position 0 is Animals with five images in its strip, and position 2 is Cars with three.
        CategoryListAdapter.CategoryViewHolder animals = (CategoryListAdapter.CategoryViewHolder)
                home.imagesRecycler.findViewHolderForAdapterPosition(0);
        CategoryListAdapter.CategoryViewHolder cars = (CategoryListAdapter.CategoryViewHolder)
                home.imagesRecycler.findViewHolderForAdapterPosition(2);
        assertEquals("Animals", animals.title.getText().toString());
        assertEquals(5, count(animals.imagesList));
        assertEquals(3, count(cars.imagesList));

        // A category's open button starts CategoryDetailsActivity with the category name as an
        // extra.
        cars.openButton.performClick();
        Intent details = shadow.getNextStartedActivity();
        assertEquals(CategoryDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Cars", details.getStringExtra("categoryName"));

        // The lessons card opens the full lesson list.
        home.cardView.performClick();
        assertEquals(AllLessonsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // A cancelled gallery pick opens nothing; a picked image opens its preview.
        home.getView().findViewById(R.id.search).performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        home.getView().findViewById(R.id.search).performClick();
        pick = shadow.getNextStartedActivity();
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        // The idle lets posted work run before the preview intent is read; here the picked URI
        // goes in as the black image, while the category screen passes it as colour.
        idle();
        Intent preview = shadow.getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("content://media/7", preview.getStringExtra("previewImageBW"));
    }

    @Test
    public void homeStripsStopAtFive() {
        // Adds three Animals images and three lessons to the seeded rows, giving eight Animals
        // images and six lessons; "like" is quoted because it is an SQL keyword.
        DrawingDatabase database = new DrawingDatabase(app);
        for (int i = 0; i < 3; i++) {
            database.getWritableDatabase().execSQL("INSERT INTO Category (catName, colorImgLink, blackImgLink) VALUES (?, ?, ?)",
                    new Object[]{"Animals", "extra" + i + ".png", "extra" + i + "_bw.png"});
            database.getWritableDatabase().execSQL("INSERT INTO Lesson (catName, imgLink, level, steps, \"like\") VALUES (?, ?, 1, 4, 5)",
                    new Object[]{"Extra" + i, "extra" + i + ".png"});
        }
        // The rows are written before MainActivity is built, so the home screen reads them on its
        // first load.
        database.close();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawingFragment home = (DrawingFragment) open(activity, 0);
        layout(home.imagesRecycler);
        // With six lessons and eight Animals images available, both home strips stop at five.
        assertEquals(5, count(home.lessonsRecycler));
        CategoryListAdapter.CategoryViewHolder animals = (CategoryListAdapter.CategoryViewHolder)
                home.imagesRecycler.findViewHolderForAdapterPosition(0);
        assertEquals(5, count(animals.imagesList));
    }

    @Test
    public void menuShowsRecentDrawingsArTextAndPicker() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        MenuFragment menu = (MenuFragment) open(activity, R.id.navigation_menu);
        // With no recent drawings, rl2 is visible and the recent list is empty.
        assertEquals(View.VISIBLE, menu.getView().findViewById(R.id.rl2).getVisibility());
        assertEquals(0, count(menu.recentRecycler));
        // No activity answers the upload pick here, so only a toast appears and nothing is
        // started.
        menu.uploadButton.performClick();
        assertEquals("No app available to select images", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());

        DrawingDatabase database = new DrawingDatabase(app);
        // Two recent drawings are added; leaving the tab and opening it again builds the menu anew
        // so it reads the new rows.
        database.addRecentDraw("file:///android_asset/images/cars_1.png");
        database.addRecentDraw("file:///android_asset/images/cars_2.png");
        open(activity, R.id.navigation_drawing);
        menu = (MenuFragment) open(activity, R.id.navigation_menu);
        assertEquals(View.GONE, menu.getView().findViewById(R.id.rl2).getVisibility());
        assertEquals(2, count(menu.recentRecycler));
        layout(menu.recentRecycler);
        // Clicking the second recent item opens SketchActivity with that URL in the "Image" extra.
        menu.recentRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent sketch = shadow.getNextStartedActivity();
        assertEquals(SketchActivity.class.getName(), sketch.getComponent().getClassName());
        assertEquals("file:///android_asset/images/cars_2.png", sketch.getStringExtra("Image"));

        menu.arTextButton.performClick();
        assertEquals(ARTextActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Once a gallery answers ACTION_PICK on external images, the sketch button starts the
        // pick, and the result opens a preview with the URI as the colour image.
        installPicker(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        menu.sketchButton.performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/3")));
        idle();
        Intent preview = shadow.getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("content://media/3", preview.getStringExtra("previewImageColor"));
    }

    @Test
    public void profileShowsTimeRecentLinksAndSwitch() {
        // 100 h 2 min 5 s: hours are not wrapped at a day.
        app.getSharedPreferences("MyPrefs", 0).edit().putLong("totalTimeSpent", 360_125_000L).commit();
        DrawingDatabase database = new DrawingDatabase(app);
        database.addRecentDraw("file:///android_asset/images/cars_1.png");
        database.addRecentDraw("file:///android_asset/images/cars_2.png");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        MyProfileFragment profile = (MyProfileFragment) open(activity, R.id.navigation_profile);
        View view = profile.getView();
        // The stored 360 125 000 ms are 360 125 s: 360 000 s make 100 hours, and the remaining 125
        // s are 2 min 5 s, shown as "100:02:05".
        assertEquals("100:02:05", profile.timeSpentText.getText().toString());
        // Both recent drawings appear in the profile list, and the support label has its standard
        // text while no purchase is active.
        assertEquals(2, count(profile.recentRecycler));
        assertEquals("Customer support", profile.supportText.getText().toString());

        // Privacy and terms open their links as the intent data; support opens a SENDTO intent
        // with a mailto address.
        view.findViewById(R.id.txt_btn_privacy).performClick();
        assertEquals(Uri.parse("https://example.com/privacy"), shadow.getNextStartedActivity().getData());
        view.findViewById(R.id.txt_btn_term).performClick();
        assertEquals(Uri.parse("https://example.com/terms"), shadow.getNextStartedActivity().getData());
        view.findViewById(R.id.txt_btn_support).performClick();
        Intent mail = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
        // crossArt opens the guide, and btn_back adds a child fragment tagged "RATE_DIALOG" that
        // appears once the looper is idled.
        view.findViewById(R.id.crossArt).performClick();
        assertEquals(GuideActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        view.findViewById(R.id.btn_back).performClick();
        idle();
        assertNotNull(profile.getChildFragmentManager().findFragmentByTag("RATE_DIALOG"));

        // The switch starts checked; one click turns ConnectionChecker off, which makes the
        // screens load black images.
        assertTrue(profile.toggleSwitch.isChecked());
        profile.toggleSwitch.performClick();
        assertFalse(ConnectionChecker.isEnabled(app));

        // No picker app here: a toast instead of a chooser.
        profile.card.performClick();
        assertEquals("No app found to pick images", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());
        installPicker(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE));
        profile.card.performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/5")));
        idle();
        Intent preview = shadow.getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("content://media/5", preview.getStringExtra("previewImageBW"));

        // After a purchase, a pause and a resume, the support label switches to the VIP text.
        PremiumHelper.getInstance().getPreferences().setActivePurchase(true);
        controller.pause().resume();
        idle();
        assertEquals("VIP customer support", ((TextView) view.findViewById(R.id.txt_support)).getText().toString());
    }

    @Test
    public void foregroundTimeAddsUpAcrossResumes() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // idleFor advances Robolectric's clock, so 5 s in the foreground, 60 s paused and 3 s
        // resumed should sum to 8000 ms once the second pause stores the total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        controller.pause();
        // Time while paused does not count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.pause();
        // Robolectric's frames add a few milliseconds; the 60 s away must not count.
        long total = app.getSharedPreferences("MyPrefs", 0).getLong("totalTimeSpent", -1);
        // Any part of the 60 s pause counted would push the total past the 9000 ms bound; the
        // assertion message shows the actual total.
        assertTrue(String.valueOf(total), total >= 8000 && total < 9000);
    }
}
