/*
 * Base binding for the calendar day header layout, exposing its FrameLayout customCell and its day
 * text view. Static factories inflate R.layout.view_calendar_day_header, into a parent or
 * standalone, or bind an existing root view. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Each one casts to this type, which holds only when the
 * layout resolves to a subclass.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public abstract class ViewCalendarDayHeaderBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout customCell;
    @NonNull
    public final AppCompatTextView day;

    /**
     * Both views are assigned once and never replaced.
     */
    protected ViewCalendarDayHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout customCell, AppCompatTextView day) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customCell = customCell;
        this.day = day;
    }
    @NonNull
    public static ViewCalendarDayHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root only supplies layout params; with
        // attachToRoot true the view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCalendarDayHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewCalendarDayHeaderBinding)inflateInternal(inflater, R.layout.view_calendar_day_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewCalendarDayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCalendarDayHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewCalendarDayHeaderBinding)inflateInternal(inflater, R.layout.view_calendar_day_header, null, false, bindingComponent);
    }
    public static ViewCalendarDayHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCalendarDayHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated day header layout, otherwise the cast fails.
        return (ViewCalendarDayHeaderBinding)bind(bindingComponent, view, R.layout.view_calendar_day_header);
    }
}
