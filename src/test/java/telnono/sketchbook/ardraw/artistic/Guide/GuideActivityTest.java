/*
 * Opens GuideActivity, gives it a fixed 1080 x 1920 layout so the ViewPager2 binds its pages, and
 * reads page titles through the pager's inner RecyclerView. It finds the dots indicator's
 * LinearLayout, taps the second dot to move to page 1, and checks that the back button finishes
 * the activity. Every page change needs another layout pass before its view holder can be read.
 */
package telnono.sketchbook.ardraw.artistic.Guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import telnono.sketchbook.ardraw.artistic.R;

/** The guide's two pages, one dot each; a dot turns the page; back leaves. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @Test
    public void twoPagesWithDots() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        // Without measure and layout the pager creates no view holders, and title() would fail on
        // a null holder.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.viewPager.getAdapter().getItemCount());
        // ViewPager2 keeps its pages in a RecyclerView, which is its first child.
        RecyclerView pages = (RecyclerView) activity.viewPager.getChildAt(0);
        assertEquals("How to Use Sketch", title(pages, 0));

        ViewGroup dots = null;
        // The indicator can hold children other than the row of dots, so the loop keeps the last
        // LinearLayout it finds.
        for (int i = 0; i < activity.dotsIndicator.getChildCount(); i++) {
            if (activity.dotsIndicator.getChildAt(i) instanceof LinearLayout) {
                dots = (ViewGroup) activity.dotsIndicator.getChildAt(i);
            }
        }
        assertEquals(2, dots.getChildCount());
        dots.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Turning the page posts a scroll; laying out again binds the holder at position 1 before
        // it is read.
        root.layout(0, 0, 1080, 1920);
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("How to Use Trace", title(pages, 1));

        activity.findViewById(R.id.back_btn_home).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that has not been laid out, so
     * callers must lay out first.
     */
    private static String title(RecyclerView pages, int position) {
        return ((TextView) pages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.guide_title))
                .getText().toString();
    }
}
