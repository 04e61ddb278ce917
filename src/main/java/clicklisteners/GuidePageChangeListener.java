package clicklisteners;

import androidx.viewpager2.widget.ViewPager2;

import helpers.Analytics2;

/**
 * Logs each guide page the user turns to.
 */
public final class GuidePageChangeListener extends ViewPager2.OnPageChangeCallback {
    @Override
    public void onPageSelected(int position) {
        Analytics2.logEvent("guide_page_" + position);
    }
}
