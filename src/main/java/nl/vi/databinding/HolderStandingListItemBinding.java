/*
 * Declares the variables and factory methods for a standings list row binding. It holds a
 * StandingBaseW wrapper and a BaseViewHolder in protected @Bindable fields, which subclass setters
 * fill. The static inflate and bind methods resolve the holder_standing_list_item layout through
 * ViewDataBinding and return its binding. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads that take one.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HolderStandingListItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected nl.vi.shared.wrapper.StandingBaseW mWrapper;
    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    protected HolderStandingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Left abstract so the concrete binding can set its dirty bit and request a rebind while
     * storing the value.
     */
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.StandingBaseW Wrapper);
    @Nullable
    public nl.vi.shared.wrapper.StandingBaseW getWrapper() {
        return mWrapper;
    }
    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder);
    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }
    @Nullable
    public static HolderStandingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows the LayoutInflater rule: true adds the inflated row to root, false
        // uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static HolderStandingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<HolderStandingListItemBinding>inflateInternal(inflater, nl.vi.R.layout.holder_standing_list_item, root, attachToRoot, component);
    }
    @Nullable
    public static HolderStandingListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static HolderStandingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<HolderStandingListItemBinding>inflateInternal(inflater, nl.vi.R.layout.holder_standing_list_item, null, false, component);
    }
    @Nullable
    public static HolderStandingListItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static HolderStandingListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from holder_standing_list_item; ViewDataBinding
        // chooses the binding class by that layout id.
        return (HolderStandingListItemBinding)bind(component, view, nl.vi.R.layout.holder_standing_list_item);
    }
}
