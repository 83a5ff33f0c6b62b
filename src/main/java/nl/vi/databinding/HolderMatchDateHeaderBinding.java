/*
 * Declares the typed binding for the date header layout: a public date TextView, plus bindable
 * wrapper and holder fields that a subclass assigns through the abstract setters. The static
 * inflate and bind methods are how callers obtain an instance. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which give
 * R.layout.holder_match_date_header to the ViewDataBinding helpers that build the binding.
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
 * Binding for holder_match_date_header.
 */
public abstract class HolderMatchDateHeaderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView date;

    @Bindable
    protected nl.vi.shared.wrapper.MatchDateHeaderW mWrapper;

    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * The date view arrives already resolved from the inflated layout; _localFieldCount tells the
     * base class how many observable fields it tracks.
     */
    protected HolderMatchDateHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView date) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
    }

    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.MatchDateHeaderW wrapper);

    @Nullable
    public nl.vi.shared.wrapper.MatchDateHeaderW getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder holder);

    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderMatchDateHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component stands in for the one the caller did not supply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderMatchDateHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root as a child; otherwise
        // root only supplies layout parameters.
        return ViewDataBinding.<HolderMatchDateHeaderBinding>inflateInternal(inflater, R.layout.holder_match_date_header, root, attachToRoot, component);
    }

    @NonNull
    public static HolderMatchDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderMatchDateHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the caller must add getRoot() to a view hierarchy
        // itself.
        return ViewDataBinding.<HolderMatchDateHeaderBinding>inflateInternal(inflater, R.layout.holder_match_date_header, null, false, component);
    }

    public static HolderMatchDateHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderMatchDateHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by this layout's id and cast to this type.
        return (HolderMatchDateHeaderBinding)bind(component, view, R.layout.holder_match_date_header);
    }
}
