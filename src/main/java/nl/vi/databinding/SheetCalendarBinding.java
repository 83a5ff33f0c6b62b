/*
 * Base class for the calendar sheet layout, holding its pager, tab list and done image as final
 * fields. Its static factories inflate R.layout.sheet_calendar or attach to an existing view. The
 * overloads without a component fall back to DataBindingUtil.getDefaultComponent(). Every factory
 * casts its result to this type, which holds only when the layout resolves to a subclass of it.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import nl.vi.R;

public abstract class SheetCalendarBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager calendarPager;
    @NonNull
    public final ImageView done;
    @NonNull
    public final RecyclerView tabsRecycler;

    /**
     * Stores the views handed over by the subclass; they stay fixed for the binding's lifetime.
     */
    protected SheetCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager calendarPager, ImageView done, RecyclerView tabsRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarPager = calendarPager;
        this.done = done;
        this.tabsRecycler = tabsRecycler;
    }
    @NonNull
    public static SheetCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root only supplies layout params; with
        // attachToRoot true the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SheetCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SheetCalendarBinding)inflateInternal(inflater, R.layout.sheet_calendar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SheetCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SheetCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return (SheetCalendarBinding)inflateInternal(inflater, R.layout.sheet_calendar, null, false, bindingComponent);
    }
    /**
     * view must be the root of an inflated calendar sheet layout, otherwise the cast fails.
     */
    public static SheetCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SheetCalendarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SheetCalendarBinding)bind(bindingComponent, view, R.layout.sheet_calendar);
    }
}
