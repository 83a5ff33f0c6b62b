/*
 * Declares the typed binding for the holder_empty_teams layout. Static factories either inflate
 * that layout or bind a view already inflated from it, and the object they return holds a wrapper
 * and a view holder. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones that take it. Those go through ViewDataBinding and cast the result to this
 * type. The setters are abstract, so the concrete class decides whether a change marks views
 * dirty, and the getters return the stored fields, which are null until set.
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
import nl.vi.shared.wrapper.BaseItemWrapper;

public abstract class HolderEmptyTeamsBinding extends ViewDataBinding {
    @NonNull
    public static HolderEmptyTeamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderEmptyTeamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated views are added to root; root may be null.
        return (HolderEmptyTeamsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_empty_teams, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderEmptyTeamsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderEmptyTeamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, attachToRoot is forced to false, so the returned views are not attached
        // anywhere.
        return (HolderEmptyTeamsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_empty_teams, null, false, bindingComponent);
    }
    public static HolderEmptyTeamsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HolderEmptyTeamsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from holder_empty_teams instead of inflating a new one.
        return (HolderEmptyTeamsBinding)bind(bindingComponent, view, nl.vi.R.layout.holder_empty_teams);
    }

    /**
     * Protected so the concrete setters can write it and its click callback can read it.
     */
    @Bindable
    protected BaseItemWrapper mWrapper;
    @Bindable
    protected BaseViewHolder mHolder;
    protected HolderEmptyTeamsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setWrapper(@Nullable BaseItemWrapper Wrapper);
    @Nullable
    public BaseItemWrapper getWrapper() {
        return mWrapper;
    }
    public abstract void setHolder(@Nullable BaseViewHolder Holder);
    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }
}
