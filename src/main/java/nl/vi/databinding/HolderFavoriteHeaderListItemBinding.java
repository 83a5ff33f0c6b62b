/*
 * Declares the typed binding for the holder_favorite_header_list_item layout. Static factories
 * inflate it or bind an existing view and cast the result to this type, using DataBindingUtil's
 * default component when none is given. It keeps a header wrapper and a view holder in protected
 * fields and leaves their setters to the concrete class. The getters return the stored values,
 * which are null until set. It exposes no named views, so the layout's content is reached only
 * through the subclass.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.FavoriteHeaderListItemW;

public abstract class HolderFavoriteHeaderListItemBinding extends ViewDataBinding {
    @NonNull
    public static HolderFavoriteHeaderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderFavoriteHeaderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated views are added to root.
        return (HolderFavoriteHeaderListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_favorite_header_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderFavoriteHeaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderFavoriteHeaderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (HolderFavoriteHeaderListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_favorite_header_list_item, null, false, bindingComponent);
    }
    public static HolderFavoriteHeaderListItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HolderFavoriteHeaderListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to a view already inflated from this layout instead of inflating a new one.
        return (HolderFavoriteHeaderListItemBinding)bind(bindingComponent, view, nl.vi.R.layout.holder_favorite_header_list_item);
    }

    @Bindable
    protected FavoriteHeaderListItemW mWrapper;
    /**
     * Stored, but the concrete class reads it in no binding, and its setter for it sets no dirty
     * bit.
     */
    @Bindable
    protected BaseViewHolder mHolder;
    protected HolderFavoriteHeaderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setWrapper(@Nullable FavoriteHeaderListItemW Wrapper);
    @Nullable
    public FavoriteHeaderListItemW getWrapper() {
        return mWrapper;
    }
    public abstract void setHolder(@Nullable BaseViewHolder Holder);
    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }
}
