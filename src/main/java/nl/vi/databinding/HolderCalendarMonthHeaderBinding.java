/*
 * Typed access to the title TextView of holder_calendar_month_header plus two bindable variables:
 * a MatchCalendarTabWrapper and a BaseViewHolder. The inflate and bind overloads resolve
 * R.layout.holder_calendar_month_header through the data binding library, with the component-less
 * forms using the default component. The concrete subclass implements both setters and fills the
 * title from the wrapper, while this class only stores the fields and returns them.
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

import nl.vi.R;

/**
 * Binding for holder_calendar_month_header.
 */
public abstract class HolderCalendarMonthHeaderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView title;

    /**
     * Set only through setWrapper; the subclass reads it to produce the title text, and it is null
     * until assigned.
     */
    @Bindable
    protected nl.vi.shared.wrapper.MatchCalendarTabWrapper mWrapper;

    /**
     * Set only through setHolder; null until assigned.
     */
    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * The title view is resolved by the subclass before this runs; the base receives the local
     * field count unchanged.
     */
    protected HolderCalendarMonthHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    /**
     * Implementations must store the wrapper and schedule a rebind so the title follows it; null
     * is allowed.
     */
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.MatchCalendarTabWrapper wrapper);

    @Nullable
    public nl.vi.shared.wrapper.MatchCalendarTabWrapper getWrapper() {
        return mWrapper;
    }

    /**
     * Implementations decide whether a new holder triggers any view update.
     */
    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder holder);

    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderCalendarMonthHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderCalendarMonthHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; otherwise root only supplies layout
        // parameters.
        return ViewDataBinding.<HolderCalendarMonthHeaderBinding>inflateInternal(inflater, R.layout.holder_calendar_month_header, root, attachToRoot, component);
    }

    @NonNull
    public static HolderCalendarMonthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderCalendarMonthHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and attachToRoot false.
        return ViewDataBinding.<HolderCalendarMonthHeaderBinding>inflateInternal(inflater, R.layout.holder_calendar_month_header, null, false, component);
    }

    public static HolderCalendarMonthHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderCalendarMonthHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrowing cast over the base bind result for a view inflated from
        // holder_calendar_month_header.
        return (HolderCalendarMonthHeaderBinding)bind(component, view, R.layout.holder_calendar_month_header);
    }
}
