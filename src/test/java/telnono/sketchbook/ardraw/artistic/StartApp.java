/*
 * Starts the app the way a launcher would: it takes the package's launch intent, creates the
 * androidx start-up provider, and then builds the launcher activity with that intent. It then
 * prints the visible view tree with ids and texts, walking it depth first. In native graphics mode
 * it also lays the decor view out at 1080 x 1920, draws it into a bitmap and writes a PNG.
 */
package telnono.sketchbook.ardraw.artistic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

/**
 * The app's start under Robolectric (README): launches the manifest's launcher activity, prints
 * the visible views with their texts and, in native graphics mode, saves target/screen.png.
 * Left out of the test run; started by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the merged manifest's launcher entry, so the activity under
        // test follows whatever the manifest declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        String name = launch.getComponent().getClassName();
        // asSubclass throws ClassCastException if the launcher entry is not an Activity.
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        // A device creates the manifest's start-up provider (the process lifecycle) before the launcher.
        Robolectric.setupContentProvider(InitializationProvider.class, context.getPackageName() + ".androidx-startup");
        // The launch intent is passed through so the activity sees the same action and categories
        // it would get from a launcher.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("screen of " + name + ":");
        print(root, "  ");
        // Drawing to a bitmap is only attempted in native mode; any other mode just prints the
        // reason.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and FileOutputStream throws if the
            // target folder does not exist.
            File file = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getAbsolutePath());
        } else {
            System.out.println("no screenshot: graphics mode is not native");
        }
    }

    /**
     * Prints one line per view and recurses into groups, adding two spaces of indent per level. A
     * view that is not VISIBLE is skipped together with its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view with an id prints as, for example, TextView #title "Hi"; a view without one
        // prints no id part at all.
        String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * Ids created at runtime have no resource entry, so the lookup throws and the id is printed in
     * hex instead, for example 255 becomes "ff".
     */
    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(view.getId());
        }
    }
}
