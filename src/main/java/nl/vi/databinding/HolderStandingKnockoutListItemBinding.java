/*
 * Declares the typed binding for the holder_standing_knockout_list_item layout, exposing no view
 * fields and two bindable variables, a BaseViewHolder and a StandingBaseW wrapper. Their setters
 * are abstract, so a subclass decides how each change marks the binding dirty, while the getters
 * return the stored fields directly. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, the shorter ones
 * using DataBindingUtil's default component, and cast the result to this type.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.StandingBaseW;

public abstract class HolderStandingKnockoutListItemBinding extends ViewDataBinding {

    // Bindable data variables
    @Bindable
    @Nullable protected BaseViewHolder mHolder;
    /**
     * Typed as the StandingBaseW base type, so any subtype of it can be stored here.
     */
    @Bindable
    @Nullable protected StandingBaseW mWrapper;

    protected HolderStandingKnockoutListItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setHolder(@Nullable BaseViewHolder holder);

    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }

    public abstract void setWrapper(@Nullable StandingBaseW wrapper);

    @Nullable
    public StandingBaseW getWrapper() {
        return mWrapper;
    }

    @NonNull
    public static HolderStandingKnockoutListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // component is a DataBindingComponent, typed as Object
    @NonNull
    @Deprecated
    public static HolderStandingKnockoutListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root during inflation; with false,
        // root only supplies layout parameters.
        return (HolderStandingKnockoutListItemBinding)ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_standing_knockout_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static HolderStandingKnockoutListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // component is a DataBindingComponent, typed as Object
    @NonNull
    @Deprecated
    public static HolderStandingKnockoutListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the caller must attach getRoot() itself.
        return (HolderStandingKnockoutListItemBinding)ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_standing_knockout_list_item, null, false, component);
    }

    @NonNull
    public static HolderStandingKnockoutListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // component is a DataBindingComponent, typed as Object
    @NonNull
    @Deprecated
    public static HolderStandingKnockoutListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout rather than creating one.
        return (HolderStandingKnockoutListItemBinding)bind(component, view, nl.vi.R.layout.holder_standing_knockout_list_item);
    }
}
