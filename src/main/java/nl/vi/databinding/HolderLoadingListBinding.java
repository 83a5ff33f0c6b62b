/*
 * Declares the typed binding for holder_loading_list. It exposes one ProgressBar and holds a
 * bindable LoadingListW wrapper and a BaseViewHolder holder, whose setters a subclass provides.
 * The static inflate and bind methods pass this layout's resource id to ViewDataBinding and cast
 * the result to this type.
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
 * Binding for holder_loading_list.
 */
public abstract class HolderLoadingListBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the view the subclass found by its id.
     */
    @NonNull
    public final android.widget.ProgressBar progress;

    /**
     * Written by the subclass setWrapper; getWrapper returns whatever was last stored, or null.
     */
    @Bindable
    protected nl.vi.shared.wrapper.LoadingListW mWrapper;

    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * _localFieldCount goes to ViewDataBinding; the subclass passes 0.
     */
    protected HolderLoadingListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
    }

    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.LoadingListW wrapper);

    @Nullable
    public nl.vi.shared.wrapper.LoadingListW getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder holder);

    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderLoadingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderLoadingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // A null root makes attachToRoot irrelevant; the returned view is detached.
        return ViewDataBinding.<HolderLoadingListBinding>inflateInternal(inflater, R.layout.holder_loading_list, root, attachToRoot, component);
    }

    @NonNull
    public static HolderLoadingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderLoadingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no parent layout params are applied.
        return ViewDataBinding.<HolderLoadingListBinding>inflateInternal(inflater, R.layout.holder_loading_list, null, false, component);
    }

    public static HolderLoadingListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderLoadingListBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup uses the holder_loading_list resource id, so the view should be the root of
        // that layout.
        return (HolderLoadingListBinding)bind(component, view, R.layout.holder_loading_list);
    }
}
