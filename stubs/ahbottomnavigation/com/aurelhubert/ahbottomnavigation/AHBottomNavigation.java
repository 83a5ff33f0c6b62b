// Stand-in for the unserved ahbottomnavigation library: a row of tabs (icon above title, badge
// after the title); a click selects a tab and tells the listener.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends LinearLayout {

    public enum TitleState { SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<AHNotification> notifications = new ArrayList<>();
    private OnTabSelectedListener tabSelectedListener;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private int currentItem = 0;
    private boolean colored = false;
    private float activeSize = 14;
    private float inactiveSize = 12;
    private int titleColorActive = Color.BLACK;
    private int titleColorInactive = Color.GRAY;
    private int coloredTitleColorActive = Color.WHITE;
    private int coloredTitleColorInactive = Color.LTGRAY;

    public AHBottomNavigation(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void addItem(AHBottomNavigationItem item) {
        items.add(item);
        notifications.add(null);
        refresh();
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        refresh();
    }

    public void setTitleTextSize(float activeSize, float inactiveSize) {
        this.activeSize = activeSize;
        this.inactiveSize = inactiveSize;
        refresh();
    }

    public void setColored(boolean colored) {
        this.colored = colored;
        refresh();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        boolean wasSelected = position == currentItem;
        currentItem = position;
        refresh();
        if (useCallback && tabSelectedListener != null) {
            // The listener's boolean result is ignored here, and the tab is already selected. In
            // the library, returning false keeps the previous tab.
            tabSelectedListener.onTabSelected(position, wasSelected);
        }
    }

    public void setNotification(AHNotification notification, int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        notifications.set(position, notification);
        refresh();
    }

    public void refresh() {
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            AHBottomNavigationItem item = items.get(i);
            boolean active = i == currentItem;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, item.getDrawable(), null, null);
            boolean showTitle = titleState == TitleState.ALWAYS_SHOW
                    || (titleState == TitleState.SHOW_WHEN_ACTIVE && active);
            String title = showTitle ? item.getTitle() : "";
            // Only the badge's text is shown, appended to the title, and its background colour is
            // never used. The library draws a separate badge over the icon.
            AHNotification notification = notifications.get(i);
            if (notification != null && notification.getText() != null) {
                title = title + " (" + notification.getText() + ")";
            }
            tab.setText(title);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, active ? activeSize : inactiveSize);
            int color;
            if (colored) {
                color = active ? coloredTitleColorActive : coloredTitleColorInactive;
            } else {
                color = active ? titleColorActive : titleColorInactive;
            }
            tab.setTextColor(color);
            if (colored) {
                tab.setBackgroundColor(item.getColor());
            }
            tab.setOnClickListener(v -> setCurrentItem(position, true));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }
}
