/*
 * Declares the bound views and variables for the favorites title header and provides factories
 * that inflate or bind its layout resource. The title view and the wrapper and holder fields are
 * shared with the concrete binding, which implements the setters and fills the view from the
 * wrapper. Each inflate and bind overload funnels into the variant that takes an explicit binding
 * component, using the default component when none is given.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public abstract class HolderFavoritesTitleHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @Bindable
    protected nl.vi.shared.wrapper.FavoritesHeaderW mWrapper;
    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;
    /**
     * The view arrives already located by the caller's mapping step and is stored as is, while
     * _localFieldCount is forwarded to the base class.
     */
    protected HolderFavoritesTitleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.FavoritesHeaderW Wrapper);
    @Nullable
    public nl.vi.shared.wrapper.FavoritesHeaderW getWrapper() {
        return mWrapper;
    }
    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder);
    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderFavoritesTitleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderFavoritesTitleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderFavoritesTitleHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.holder_favorites_title_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderFavoritesTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload ends in a call with a null parent and false, so the inflated view is not
        // attached to any container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderFavoritesTitleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (HolderFavoritesTitleHeaderBinding)androidx.databinding.ViewDataBinding.<HolderFavoritesTitleHeaderBinding>inflateInternal(inflater, R.layout.holder_favorites_title_header, null, false, bindingComponent);
    }
    @NonNull
    public static HolderFavoritesTitleHeaderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderFavoritesTitleHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base class call resolves the binding for this layout id, and the result is cast to
        // this type.
        return (HolderFavoritesTitleHeaderBinding)bind(bindingComponent, view, R.layout.holder_favorites_title_header);
    }
}
