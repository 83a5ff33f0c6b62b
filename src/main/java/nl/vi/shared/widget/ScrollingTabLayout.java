/*
 * A TabLayout that gives each tab a minimum width of one seventh of 85% of the screen width on
 * every measure. It selects tabs by posting the selection to the message queue, and it consumes
 * all touches without acting on them, so tabs change only through code.
 */
package nl.vi.shared.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import nl.vi.shared.util.MeasurementUtil;

public class ScrollingTabLayout extends TabLayout {

    private static final int WIDTH_INDEX = 0;
    private static final int DIVIDER_FACTOR = 7;
    private static final String SCROLLABLE_TAB_MIN_WIDTH = "mScrollableTabMinWidth";

    public ScrollingTabLayout(Context context) {
        super(context);
    }

    public ScrollingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Child 0 is the strip holding the tab views, cast to ViewGroup. A 1080 px screen gives
        // 918 px and a minimum of 131 px per tab, set before super.onMeasure so this pass uses it.
        ViewGroup slidingTabs = (ViewGroup) this.getChildAt(0);
        int numberOfTabs = slidingTabs.getChildCount();
        int slidingTabsWidth = (int)(MeasurementUtil.getScreenWidth() * .85);
        int tabWidth = slidingTabsWidth / DIVIDER_FACTOR;

        for (int i = 0; i < numberOfTabs; i++) {
            slidingTabs.getChildAt(i).setMinimumWidth(tabWidth);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void updateTab() {
        // With no selection the position is -1, getTabAt returns null, and nothing happens.
        Tab tab = getTabAt(getSelectedTabPosition());

        if (tab != null) {
            Objects.requireNonNull(tab);
            // Posting defers the re-selection of the current tab until the queued work ahead of it
            // has run.
            post(tab::select);
        }
    }

    public void selectTabAt(int tabIndex) {
        Tab tab = getTabAt(tabIndex);

        if (tab != null) {
            Objects.requireNonNull(tab);
            post(tab::select);
        }
    }

    // these two overrides block user interaction with the layout
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Claiming every event sends the gesture to onTouchEvent, which declines it, so no tab
        // receives touches.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
