/*
 * Base type for the dialog_calendar binding. It exposes the pager, scroll view, spacer and tab
 * layout as final fields set once in the constructor. It holds one bindable presenter, whose
 * setter is left to the implementing class. The static inflate and bind factories all use the
 * dialog_calendar layout id, and the short forms pass DataBindingUtil's default component.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.feature.match.calendar.StatsMatchCalendarContract;
import nl.vi.shared.widget.OverlayPanelScrollView;
import nl.vi.shared.widget.ScrollingTabLayout;
import nl.vi.shared.widget.WrapContentHeightViewPager;

public abstract class DialogCalendarBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected StatsMatchCalendarContract.Presenter mPresenter;

    /**
     * Non-null view references that the subclass passes in from the mapped slot array.
     */
    @NonNull
    public final WrapContentHeightViewPager calendarPager;
    @NonNull
    public final OverlayPanelScrollView scrollview;
    @NonNull
    public final View spacer;
    @NonNull
    public final ScrollingTabLayout tabs;

    /**
     * The parameter order is the order the subclass passes its casted slots in, so the two must
     * stay in step.
     */
    protected DialogCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WrapContentHeightViewPager calendarPager, OverlayPanelScrollView scrollview
        , View spacer, ScrollingTabLayout tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarPager = calendarPager;
        this.scrollview = scrollview;
        this.spacer = spacer;
        this.tabs = tabs;
    }
    /**
     * Returns null until setPresenter has been called.
     */
    @Nullable
    public StatsMatchCalendarContract.Presenter getPresenter() {
        return mPresenter;
    }
    /**
     * The implementation stores the value, marks the presenter dirty bit and requests a rebind.
     */
    public abstract void setPresenter(@Nullable StatsMatchCalendarContract.Presenter presenter);

    @NonNull
    public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component into the deprecated overload that does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because this layout id yields the implementing subclass.
        return (DialogCalendarBinding)inflateInternal(inflater, nl.vi.R.layout.dialog_calendar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching.
        return (DialogCalendarBinding)inflateInternal(inflater, nl.vi.R.layout.dialog_calendar, null, false, bindingComponent);
    }
    @NonNull
    public static DialogCalendarBinding bind(@NonNull View view) {
        // Wraps a view already inflated from dialog_calendar.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCalendarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogCalendarBinding)bind(bindingComponent, view, nl.vi.R.layout.dialog_calendar);
    }
}
