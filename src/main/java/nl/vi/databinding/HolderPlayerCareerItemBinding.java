/*
 * Typed binding for the holder_player_career_item layout, holding a PlayerCareerItemW wrapper and
 * a BaseViewHolder in @Bindable fields. Concrete subclasses implement the two setters, which
 * decide how a change reaches the views; the getters read the fields with no side effects. Static
 * inflate and bind overloads create an instance either from a LayoutInflater or from a view that
 * already has this layout, all through ViewDataBinding with R.layout.holder_player_career_item.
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

public abstract class HolderPlayerCareerItemBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    protected nl.vi.shared.wrapper.PlayerCareerItemW mWrapper;
    @Nullable
    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * Passes the component, root view and count of observed local fields straight to
     * ViewDataBinding.
     */
    protected HolderPlayerCareerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.PlayerCareerItemW Wrapper);
    @Nullable
    public nl.vi.shared.wrapper.PlayerCareerItemW getWrapper() {
        return mWrapper;
    }
    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder);
    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderPlayerCareerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form that supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderPlayerCareerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderPlayerCareerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_player_career_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderPlayerCareerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderPlayerCareerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The created root has no parent, so the caller has to add it to a view group itself.
        return (HolderPlayerCareerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_player_career_item, null, false, bindingComponent);
    }
    @NonNull
    public static HolderPlayerCareerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderPlayerCareerItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the binding the base helper returns for this layout id to this type.
        return (HolderPlayerCareerItemBinding)bind(bindingComponent, view, R.layout.holder_player_career_item);
    }
}
