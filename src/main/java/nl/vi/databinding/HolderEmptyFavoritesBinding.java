/*
 * Declares the binding for the holder_empty_favorites layout. It exposes the confirm Button and
 * keeps the wrapper and holder variables, with getters here and setters left to the subclass. The
 * inflate overloads build the layout through ViewDataBinding.inflateInternal, and bind attaches to
 * an already-inflated view. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), and every factory casts its result to this type.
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

import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.BaseItemWrapper;

public abstract class HolderEmptyFavoritesBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor; the subclass passes the view it found at binding index 4.
     */
    @NonNull
    public final android.widget.Button confirm;
    // variables
    @Bindable
    protected BaseItemWrapper mWrapper;
    @Bindable
    protected BaseViewHolder mHolder;
    // holder
    public BaseViewHolder getHolder() {
            return mHolder;
    }


    // wrapper
    public BaseItemWrapper getWrapper() {
        return mWrapper;
    }


    // methods
    public abstract void setWrapper(@Nullable BaseItemWrapper Wrapper);
    public abstract void setHolder(@Nullable BaseViewHolder Holder);
    /**
     * _localFieldCount is the number of observable fields the subclass watches; the subclass
     * passes 0.
     */
    protected HolderEmptyFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button confirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirm = confirm;
    }

    // static methods
    @NonNull
    public static HolderEmptyFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root or root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderEmptyFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderEmptyFavoritesBinding)ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_empty_favorites, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderEmptyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderEmptyFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (HolderEmptyFavoritesBinding)ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_empty_favorites, null, false, bindingComponent);
    }
    @NonNull
    public static HolderEmptyFavoritesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderEmptyFavoritesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must be the root of holder_empty_favorites.
        return (HolderEmptyFavoritesBinding)bind(bindingComponent, view, nl.vi.R.layout.holder_empty_favorites);
    }
}
