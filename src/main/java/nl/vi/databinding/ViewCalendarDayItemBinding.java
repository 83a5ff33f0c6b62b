/*
 * Declares the view-holding base for the calendar day item layout: a FrameLayout root named
 * customCell and a text view named dateText. It also holds three bindable values: whether to show
 * the day, an availability manager and the Day itself. The setters are abstract, so the
 * implementing class decides how each change marks work for the next rebind, while the getters
 * just return the stored fields. Static inflate and bind methods build an instance from the
 * view_calendar_day_item layout; the non-deprecated ones use the DataBindingUtil default
 * component.
 */
package nl.vi.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.jodamob.android.calendar.Day;

public abstract class ViewCalendarDayItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout customCell;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateText;

    @Bindable
    protected boolean mShowDay;
    @Bindable
    protected nl.vi.feature.match.calendar.MatchAvailabilityManager mAvailabilityManager;
    @Bindable
    protected Day mDay;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the implementation
     * passes 0.
     */
    protected ViewCalendarDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout customCell,
        androidx.appcompat.widget.AppCompatTextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customCell = customCell;
        this.dateText = dateText;
    }
    public abstract void setShowDay(boolean showDay);
    public boolean getShowDay() {
        return mShowDay;
    }
    public abstract void setAvailabilityManager(@Nullable nl.vi.feature.match.calendar.MatchAvailabilityManager availabilityManager);
    @Nullable
    public nl.vi.feature.match.calendar.MatchAvailabilityManager getAvailabilityManager() {
        return mAvailabilityManager;
    }
    public abstract void setDay(@Nullable Day day);
    @Nullable
    public Day getDay() {
        return mDay;
    }

    @NonNull
    public static ViewCalendarDayItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; when attachToRoot is false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCalendarDayItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ViewCalendarDayItemBinding)androidx.databinding.ViewDataBinding.<ViewCalendarDayItemBinding>inflateInternal(inflater, nl.vi.R.layout.view_calendar_day_item, root, attachToRoot, component));
    }
    @NonNull
    public static ViewCalendarDayItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view hierarchy itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCalendarDayItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((ViewCalendarDayItemBinding)androidx.databinding.ViewDataBinding.<ViewCalendarDayItemBinding>inflateInternal(inflater, nl.vi.R.layout.view_calendar_day_item, null, false, component));
    }
    @NonNull
    public static ViewCalendarDayItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCalendarDayItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view, which must come from view_calendar_day_item, since that
        // layout id is passed along with it.
        return (ViewCalendarDayItemBinding)bind(component, view, nl.vi.R.layout.view_calendar_day_item);
    }
}
