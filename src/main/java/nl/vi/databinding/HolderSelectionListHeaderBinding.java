/*
 * Declares the typed binding for the selection list header layout. It holds a wrapper and a view
 * holder as bindable fields and offers static factories that inflate or bind that layout. The
 * setters are left to a subclass. The plain factories forward to the deprecated overloads with the
 * default binding component, and those overloads pass the layout id to ViewDataBinding.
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
import nl.vi.shared.wrapper.SelectionListHeaderW;

public abstract class HolderSelectionListHeaderBinding extends ViewDataBinding {
/**
 * The subclass reads this when setting the header text and when forwarding clicks; it is null
 * until setWrapper runs.
 */
@Bindable
    protected SelectionListHeaderW mWrapper;
/**
 * The subclass passes clicks to this holder; it is null until setHolder runs.
 */
@Bindable
    protected BaseViewHolder mHolder;
    protected HolderSelectionListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    /**
     * Implemented by a subclass; the getter below only returns the stored field and triggers no
     * rebind.
     */
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.SelectionListHeaderW Wrapper);
    @Nullable
    public nl.vi.shared.wrapper.SelectionListHeaderW getWrapper() {
        return mWrapper;
    }
    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder);
    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }
    @NonNull
    public static HolderSelectionListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; attachToRoot decides whether the inflated view
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderSelectionListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToRoot false, so the caller adds the returned root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderSelectionListHeaderBinding bind(@NonNull View view) {
        // Binds a view already inflated from holder_selection_list_header instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderSelectionListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout through data binding and returns its binding, cast
        // to this type.
        return (HolderSelectionListHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_selection_list_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static HolderSelectionListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (HolderSelectionListHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_selection_list_header, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static HolderSelectionListHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id is passed with the view so the matching binding class is produced for it.
        return (HolderSelectionListHeaderBinding)bind(bindingComponent, view, R.layout.holder_selection_list_header);
    }
}
