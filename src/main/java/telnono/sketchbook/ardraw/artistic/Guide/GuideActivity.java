/*
 * Shows a two-page swipeable usage guide. onCreate builds a list of GuideItem entries, each made
 * of two drawable resources and three text strings, and assigns it with this activity to a
 * GuidePagerAdapter through public fields. It then attaches the adapter to the ViewPager2 and
 * binds a spring dots indicator to the pager. The more and back toolbar buttons get dispatcher
 * listeners built with this activity and the tag 0, and a page-change callback is registered last.
 */
package telnono.sketchbook.ardraw.artistic.Guide;

import android.os.Bundle;
import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import telnono.sketchbook.ardraw.artistic.R;

import clicklisteners.ClickDispatcher;
import clicklisteners.GuideItem;
import clicklisteners.GuidePageChangeListener;
import clicklisteners.GuidePagerAdapter;
import clicklisteners.MenuClickDispatcher;

import java.util.ArrayList;

import base.BaseActivity;

public class GuideActivity extends BaseActivity {
    /**
     * The page index shown first; 0 is the first guide item.
     */
    public static final int START_PAGE = 0;

    public ViewPager2 viewPager;
    public SpringDotsIndicator dotsIndicator;

    public ArrayList<GuideItem> guideItems;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        findViewById(R.id.more_btn_home).setOnClickListener(new ClickDispatcher(this, 0));

        findViewById(R.id.back_btn_home).setOnClickListener(new MenuClickDispatcher(this, 0));

        dotsIndicator = findViewById(R.id.spring_dots_indicator);
        viewPager = findViewById(R.id.guide_view_pager);

        guideItems = new ArrayList<>();

        // Arguments are two drawables followed by a title and two lines of description.
        guideItems.add(new GuideItem(R.drawable.guide_1a, R.drawable.guide_1b, "How to Use Sketch", "Place your phone on a cup so that it is parallel to the table", "The image from the phone will be inverted and you can draw it from there"));
        guideItems.add(new GuideItem(R.drawable.guide_2a, R.drawable.guide_2b, "How to Use Trace", "After Selecting your favourite image, the trace of the drawing will be displayed on the phone's screen ",  "Place a piece of paper on the screen and proceed to draw the image"));

        // Logs at error level even though this is informational; with the two entries above, it
        // prints 2.
        Log.e("GuideActivity", "Number of items in guideItems list: " + guideItems.size());

        // The adapter takes no constructor arguments, so its activity and items fields are filled
        // before it is attached.
        GuidePagerAdapter adapter = new GuidePagerAdapter();
        adapter.activity = this;
        adapter.items = guideItems;
        viewPager.setAdapter(adapter);
        // Bound after setAdapter so the indicator has an attached adapter to read its pages from.
        dotsIndicator.setViewPager2(viewPager);

        // A limit of 3 exceeds the two pages, so both pages stay built while the user swipes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(START_PAGE);

        viewPager.registerOnPageChangeCallback(new GuidePageChangeListener());
    }
}
