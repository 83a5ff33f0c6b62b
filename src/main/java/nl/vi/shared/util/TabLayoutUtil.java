/*
 * Styles the text and icons of Material TabLayout tabs for a generic pager, the home tabs, the
 * match pager and the calendar pager. Each init method registers an OnTabSelectedListener that
 * switches a tab's text between a selected look and an unselected look. It then runs an initial
 * pass so the current state is styled before any selection change happens. Every text-view lookup
 * follows the same path: the layout's first child is the tab strip, the strip's child at the tab
 * position is the tab view, and that view's second child is the AppCompatTextView.
 */
package nl.vi.shared.util;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;

import nl.vi.App;
import nl.vi.R;
import nl.vi.feature.match.calendar.CalendarPagerAdapter;
import nl.vi.feature.match.pager.MatchesPagerAdapter;

public class TabLayoutUtil {

    /**
     * Selected tabs get black_alt, bold text and 4dp drawable padding. Unselected tabs get
     * warm_gray, regular text and 8dp padding. A non-null adapter also lets applyFont shrink the
     * labels when there are many tabs.
     */
    public static void initTabStyle(final TabLayout tabLayout, PagerAdapter adapter) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Precondition: each tab view is a LinearLayout whose child at index 1 is an
                // AppCompatTextView. A different child order makes these casts throw
                // ClassCastException.
                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                LinearLayout vgTab = (LinearLayout) vg.getChildAt(tab.getPosition());
                AppCompatTextView tabTextView = (AppCompatTextView)vgTab.getChildAt(1);

                tabTextView.setTextColor(ContextCompat.getColor(tabLayout.getContext(), R.color.black_alt));
                tabTextView.setTypeface(App.getOpenSansBold());
                // The selected label gets less drawable padding than an unselected one (4dp
                // against 8dp), so any drawable sits closer to the text while the tab is selected.
                tabTextView.setCompoundDrawablePadding(MeasurementUtil.dpToPx(4));
                tabTextView.setMaxLines(1);
                // Uniform auto-size lets the single-line label shrink to fit the tab width instead
                // of wrapping.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(tabTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                LinearLayout vgTab = (LinearLayout) vg.getChildAt(tab.getPosition());
                AppCompatTextView tabTextView = (AppCompatTextView)vgTab.getChildAt(1);

                tabTextView.setTextColor(ContextCompat.getColor(tabLayout.getContext(), R.color.warm_gray));
                tabTextView.setTypeface(App.getOpenSansRegular());
                tabTextView.setCompoundDrawablePadding(MeasurementUtil.dpToPx(8));
                tabTextView.setMaxLines(1);
                TextViewCompat.setAutoSizeTextTypeWithDefaults(tabTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // applyFont does nothing below four tabs, so only pagers with four or more tabs get the
        // shrunken single-line labels.
        if(adapter != null)
            applyFont(tabLayout, adapter.getCount());

        // The listener only reacts to later selection changes, so the first tab is given the
        // selected look here. Drawable padding is not set in this pass.
        if (tabLayout.getTabAt(0) != null) {
            LinearLayout vgTab = (LinearLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(0);
            AppCompatTextView tabTextView = (AppCompatTextView)vgTab.getChildAt(1);

            tabTextView.setTextColor(ContextCompat.getColor(tabLayout.getContext(), R.color.black_alt));
            tabTextView.setTypeface(App.getOpenSansBold());
            tabTextView.setMaxLines(1);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(tabTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        }
    }

    /**
     * Gives every existing tab a custom view inflated from view_custom_pager_tab, with an icon and
     * icon padding chosen by the tab's position. Null entries from getTabAt are skipped.
     */
    public static void initHomeTabStyle(TabLayout tabLayout, LayoutInflater inflater) {
        final int tabsCount = tabLayout.getTabCount();

        for (int i = 0; i < tabsCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if(tab != null) {
                // Inflating with a null parent means the layout root's own layout params are not
                // applied until the tab attaches the view.
                View view = inflater.inflate(R.layout.view_custom_pager_tab, null);

                ImageView tabIcon = (ImageView) view.findViewById(R.id.icon);
                setImagePadding(tabIcon, i);

                tabIcon.setImageResource(getIconResId(i));
                tab.setCustomView(view);
            }
        }
    }

    /**
     * Positions 0 and 1 get the small padding on all four sides, and position 2 gets the large
     * padding. Any other position keeps the icon's existing padding.
     */
    private static void setImagePadding(ImageView tabIcon, int position) {
        int paddingLarge = tabIcon.getResources().getDimensionPixelSize(R.dimen.tab_padding_large);
        int paddingSmall = tabIcon.getResources().getDimensionPixelSize(R.dimen.tab_padding_small);

        switch (position) {
            case 0:
                tabIcon.setPadding(paddingSmall, paddingSmall, paddingSmall, paddingSmall);
                break;
            case 1:
                tabIcon.setPadding(paddingSmall, paddingSmall, paddingSmall, paddingSmall);
                break;
            case 2:
                tabIcon.setPadding(paddingLarge, paddingLarge, paddingLarge, paddingLarge);
                break;
        }
    }

    /**
     * Maps positions 0 to 2 to their tab bar drawables. Any other position returns 0, which is
     * then passed to setImageResource.
     */
    private static int getIconResId(int position) {
        switch (position) {
            case 0:
                return R.drawable.ic_icn_tabbar_pro_black;
            case 1:
                return R.drawable.ic_vi_tabbar_small;
            case 2:
                return R.drawable.icn_sort_time_black;
        }

        return 0;
    }

    /**
     * Walks the whole view tree under root depth-first and changes every TextView it reaches. With
     * 3 tabs it returns at once; with 5 tabs every TextView becomes single-line at 4sp with
     * uniform auto-size. The tab count is passed on unchanged at each level of the recursion.
     */
    public static void applyFont(final ViewGroup root, int ammounTabs) {
        if (ammounTabs < 4)
            return;
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                tv.setSingleLine(true);
                // The 4sp size is set before auto-size is turned on, so the uniform auto-size
                // setting decides the size that is finally drawn.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 4);
                TextViewCompat.setAutoSizeTextTypeWithDefaults(tv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            }
            // A TextView subclass that is also a ViewGroup would be both restyled and recursed
            // into.
            if (v instanceof ViewGroup)
                applyFont((ViewGroup) v, ammounTabs);
        }
    }

    /**
     * Match tabs switch between bold and regular with 4dp or 8dp drawable padding. Their colour
     * only changes for tabs that are not today. The listeners return early when the adapter is
     * null.
     */
    public static void initMatchTabStyle(final TabLayout tabLayout, final MatchesPagerAdapter adapter) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (adapter == null) return;

                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                LinearLayout vgTab = (LinearLayout) vg.getChildAt(tab.getPosition());
                AppCompatTextView tabTextView = (AppCompatTextView)vgTab.getChildAt(1);

                // A tab whose adapter timestamp, divided by 1000, is today keeps the light_blue
                // that updateMatchTabColors gave it, whether it is selected or not.
                if(!DateUtil.isToday(adapter.getTimestampDate(tab.getPosition()) / 1000)){
                    tabTextView.setTextColor(ContextCompat.getColor(tabLayout.getContext(), R.color.black));
                }
                tabTextView.setMaxLines(1);
                tabTextView.setTypeface(App.getOpenSansBold());
                tabTextView.setCompoundDrawablePadding(MeasurementUtil.dpToPx(4));

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (adapter == null) return;

                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                LinearLayout vgTab = (LinearLayout) vg.getChildAt(tab.getPosition());
                AppCompatTextView tabTextView = (AppCompatTextView)vgTab.getChildAt(1);

                if(!DateUtil.isToday(adapter.getTimestampDate(tab.getPosition()) / 1000)){
                    tabTextView.setTextColor(ContextCompat.getColor(tabLayout.getContext(), R.color.warm_gray));
                }
                tabTextView.setMaxLines(1);
                tabTextView.setTypeface(App.getOpenSansRegular());
                tabTextView.setCompoundDrawablePadding(MeasurementUtil.dpToPx(8));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The initial pass styles every tab against the current selection, because the listener
        // only fires on later changes.
        updateMatchTabColors(tabLayout, adapter);
    }

    /**
     * Calendar tabs use white for the selected tab and white_30 for the others, on top of bold or
     * regular text.
     */
    public static void initCalendarTabStyle(final TabLayout tabLayout, final CalendarPagerAdapter adapter) {

        int mDpHorizontalBase = MeasurementUtil.dpToPx(36);
        final int mTabTextWhiteSelected = App.getColorCompat(R.color.white);
        final int mTabTextWhiteNotSelected = App.getColorCompat(R.color.white_30);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (adapter == null) return;

                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                LinearLayout vgTab = (LinearLayout) vg.getChildAt(tab.getPosition());
                AppCompatTextView tabTextView = (AppCompatTextView)vgTab.getChildAt(1);

                tabTextView.setTypeface(App.getOpenSansBold());
                tabTextView.setTextColor(mTabTextWhiteSelected);
                tabTextView.setMaxLines(1);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                LinearLayout vgTab = (LinearLayout) vg.getChildAt(tab.getPosition());
                AppCompatTextView tabTextView = (AppCompatTextView)vgTab.getChildAt(1);

                tabTextView.setTypeface(App.getOpenSansRegular());
                tabTextView.setTextColor(mTabTextWhiteNotSelected);
                tabTextView.setMaxLines(1);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        updateCalendarTabs(tabLayout, adapter);
    }

    /**
     * Restyles one tab view per adapter page, so it assumes the tab strip has at least
     * adapter.getCount() children. Each tab also gets a horizontal padding of 36dp, converted to
     * pixels, on both sides.
     */
    public static void updateCalendarTabs(final TabLayout tabLayout, final CalendarPagerAdapter adapter) {
        final int tabCount = null != adapter ? adapter.getCount() : 0;

        if(adapter == null) return;

        int mDpHorizontalBase = MeasurementUtil.dpToPx(36);
        final int mTabTextWhiteSelected = App.getColorCompat(R.color.white);
        final int mTabTextWhiteNotSelected = App.getColorCompat(R.color.white_30);

        for(int i=0; i<tabCount; i++){
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            LinearLayout vgTab = (LinearLayout) vg.getChildAt(i);
            AppCompatTextView tabTextView = (AppCompatTextView)vgTab.getChildAt(1);

            if (i == tabLayout.getSelectedTabPosition()) {
                tabTextView.setTypeface(App.getOpenSansBold());
                tabTextView.setTextColor(mTabTextWhiteSelected);
            } else {
                tabTextView.setTypeface(App.getOpenSansRegular());
                tabTextView.setTextColor(mTabTextWhiteNotSelected);
            }
            tabTextView.setPadding(mDpHorizontalBase, 0, mDpHorizontalBase, 0);
        }
    }

    /**
     * Sets the typeface of each tab from the current selection, then its colour in order of
     * precedence: today's tab is light_blue, otherwise the selected tab is black and the rest are
     * warm_gray. The tab count comes from the adapter, as in updateCalendarTabs.
     */
    public static void updateMatchTabColors(final TabLayout tabLayout, final MatchesPagerAdapter adapter) {
        final int tabCount = null != adapter ? adapter.getCount() : 0;

        if(adapter == null) return;

        for(int i=0; i<tabCount; i++){
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            LinearLayout vgTab = (LinearLayout) vg.getChildAt(i);
            AppCompatTextView tabTextView = (AppCompatTextView)vgTab.getChildAt(1);

            if (i == tabLayout.getSelectedTabPosition()) {
                tabTextView.setTypeface(App.getOpenSansBold());
            } else {
                tabTextView.setTypeface(App.getOpenSansRegular());
            }

            if(DateUtil.isToday(adapter.getTimestampDate(i) / 1000)){
                tabTextView.setTextColor(ContextCompat.getColor(tabLayout.getContext(), R.color.light_blue));
            }else if(i == tabLayout.getSelectedTabPosition()){
                tabTextView.setTextColor(ContextCompat.getColor(tabLayout.getContext(), R.color.black));
            }else{
                tabTextView.setTextColor(ContextCompat.getColor(tabLayout.getContext(), R.color.warm_gray));
            }
            // Marquee ellipsizing makes a label that overflows its single line scroll rather than
            // show an ellipsis.
            tabTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }
    }
}
