/*
 * Declares the typed binding for a player row of the selection list. It keeps a player wrapper and
 * a view holder as bindable fields, with a getter for each and abstract setters for a subclass to
 * implement. The static factories inflate or bind the holder_selection_list_item layout. The
 * non-deprecated ones fill in DataBindingUtil's default component before delegating.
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
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.SelectionPlayerListItemW;

public abstract class HolderSelectionListItemBinding extends ViewDataBinding {
/**
 * Holds the player row data that the subclass reads during binding; it is null until set.
 */
@Bindable
    protected SelectionPlayerListItemW mWrapper;
/**
 * Target of row clicks in the subclass; no view value is taken from it.
 */
@Bindable
    protected BaseViewHolder mHolder;
    protected HolderSelectionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    /**
     * The subclass decides how a new wrapper is scheduled for display.
     */
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.SelectionPlayerListItemW Wrapper);
    @Nullable
    public nl.vi.shared.wrapper.SelectionPlayerListItemW getWrapper() {
        return mWrapper;
    }
    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder);
    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }
    @NonNull
    public static HolderSelectionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; root is only the parent, and is added to only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderSelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params from a parent are not applied and the caller
        // attaches the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderSelectionListItemBinding bind(@NonNull View view) {
        // Wraps an existing row view rather than inflating another.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderSelectionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id selects which layout inflateInternal inflates; the result is cast to this
        // binding type.
        return (HolderSelectionListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_selection_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static HolderSelectionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (HolderSelectionListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_selection_list_item, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static HolderSelectionListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds the given view against holder_selection_list_item and casts the result.
        return (HolderSelectionListItemBinding)bind(bindingComponent, view, R.layout.holder_selection_list_item);
    }
}
