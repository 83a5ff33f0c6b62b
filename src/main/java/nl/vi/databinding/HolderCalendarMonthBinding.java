/*
 * Typed access to the single CalendarView of the holder_calendar_month layout, with no bindable
 * variables. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.holder_calendar_month, and every bind overload in the base bind with the same id; the
 * shorter forms add DataBindingUtil.getDefaultComponent(). Callers reach the calendar only through
 * the calendarPage field.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

/**
 * Binding for holder_calendar_month.
 */
public abstract class HolderCalendarMonthBinding extends ViewDataBinding {
    @NonNull
    public final de.jodamob.android.calendar.CalendarView calendarPage;

    /**
     * Receives the calendar view already resolved by the subclass; the field is final, so it is
     * fixed for the binding's lifetime.
     */
    protected HolderCalendarMonthBinding(Object _bindingComponent, View _root, int _localFieldCount, de.jodamob.android.calendar.CalendarView calendarPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarPage = calendarPage;
    }

    @NonNull
    public static HolderCalendarMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderCalendarMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the tree is not
        // added to it.
        return ViewDataBinding.<HolderCalendarMonthBinding>inflateInternal(inflater, R.layout.holder_calendar_month, root, attachToRoot, component);
    }

    @NonNull
    public static HolderCalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderCalendarMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: the parent is null and attachToRoot is false.
        return ViewDataBinding.<HolderCalendarMonthBinding>inflateInternal(inflater, R.layout.holder_calendar_month, null, false, component);
    }

    public static HolderCalendarMonthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderCalendarMonthBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrowing cast over the base bind result for a view inflated from holder_calendar_month.
        return (HolderCalendarMonthBinding)bind(component, view, R.layout.holder_calendar_month);
    }
}
