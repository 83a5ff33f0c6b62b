/*
 * Declares the typed binding for holder_load_more. It exposes an end View and a loading
 * ProgressBar and holds a bindable LoadMoreW wrapper and a BaseViewHolder holder, whose setters a
 * subclass supplies. The static inflate and bind methods pass this layout's resource id to
 * ViewDataBinding and cast the result to this type. The getters return the fields written by those
 * setters.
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
 * Binding for holder_load_more.
 */
public abstract class HolderLoadMoreBinding extends ViewDataBinding {
    /**
     * A plain View; the subclass drives only its visibility from the wrapper.
     */
    @NonNull
    public final android.view.View end;

    /**
     * Set once by the constructor; the subclass changes only its visibility.
     */
    @NonNull
    public final android.widget.ProgressBar loading;

    /**
     * Written by the subclass setWrapper and read back unchanged by getWrapper; null until set.
     */
    @Bindable
    protected nl.vi.shared.wrapper.LoadMoreW mWrapper;

    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * The subclass passes end and loading in this parameter order, although it collects them in
     * the opposite slot order.
     */
    protected HolderLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View end, android.widget.ProgressBar loading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.end = end;
        this.loading = loading;
    }

    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.LoadMoreW wrapper);

    @Nullable
    public nl.vi.shared.wrapper.LoadMoreW getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder holder);

    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With a null root, attachToRoot has no effect and the view comes back detached.
        return ViewDataBinding.<HolderLoadMoreBinding>inflateInternal(inflater, R.layout.holder_load_more, root, attachToRoot, component);
    }

    @NonNull
    public static HolderLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view gets no parent layout params and is not
        // attached.
        return ViewDataBinding.<HolderLoadMoreBinding>inflateInternal(inflater, R.layout.holder_load_more, null, false, component);
    }

    public static HolderLoadMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderLoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by the holder_load_more resource id, so the view should be that
        // layout's root.
        return (HolderLoadMoreBinding)bind(component, view, R.layout.holder_load_more);
    }
}
