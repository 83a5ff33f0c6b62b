/*
 * Declares the binding for holder_vertical_divider: one public View named divider plus bindable
 * wrapper (VerticalDividerW) and holder variables. The static inflate and bind methods all go
 * through ViewDataBinding with that layout id. They use DataBindingUtil's default component unless
 * given one. The setters are abstract, so whether either variable affects the view is left to the
 * implementing subclass.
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
 * Binding for holder_vertical_divider.
 */
public abstract class HolderVerticalDividerBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so callers get only View methods unless they cast.
     */
    @NonNull
    public final android.view.View divider;

    @Bindable
    protected nl.vi.shared.wrapper.VerticalDividerW mWrapper;

    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * The divider arrives ready-made from the subclass, which takes it from bindings slot 1.
     */
    protected HolderVerticalDividerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }

    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.VerticalDividerW wrapper);

    @Nullable
    public nl.vi.shared.wrapper.VerticalDividerW getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder holder);

    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderVerticalDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderVerticalDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<HolderVerticalDividerBinding>inflateInternal(inflater, R.layout.holder_vertical_divider, root, attachToRoot, component);
    }

    @NonNull
    public static HolderVerticalDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderVerticalDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HolderVerticalDividerBinding>inflateInternal(inflater, R.layout.holder_vertical_divider, null, false, component);
    }

    public static HolderVerticalDividerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderVerticalDividerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root of an inflated holder_vertical_divider for the cast to hold.
        return (HolderVerticalDividerBinding)bind(component, view, R.layout.holder_vertical_divider);
    }
}
