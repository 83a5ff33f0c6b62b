/*
 * Declares the binding for the holder_match_detail layout. It keeps a bindable match detail
 * wrapper and view holder, and leaves their setters to a subclass that also refreshes the views.
 * Each inflate or bind overload without a component argument delegates to the deprecated one,
 * passing DataBindingUtil's default component. That overload inflates or binds the
 * holder_match_detail resource and casts the result to this type.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HolderMatchDetailBinding extends ViewDataBinding {
    /**
     * Protected so the implementing subclass can read them while binding and on clicks; the
     * getters return them as stored.
     */
    @Bindable
    protected nl.vi.shared.wrapper.MatchDetailW mWrapper;
    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    protected HolderMatchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.MatchDetailW Wrapper);
    @Nullable
    public nl.vi.shared.wrapper.MatchDetailW getWrapper() {
        return mWrapper;
    }
    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder);
    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }
    @NonNull
    public static HolderMatchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root, which may be null.
        return (HolderMatchDetailBinding)inflateInternal(inflater, nl.vi.R.layout.holder_match_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderMatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (HolderMatchDetailBinding)inflateInternal(inflater, nl.vi.R.layout.holder_match_detail, null, false, bindingComponent);
    }
    @NonNull
    public static HolderMatchDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from holder_match_detail. The cast assumes that layout
        // resolves to this binding type.
        return (HolderMatchDetailBinding)bind(bindingComponent, view, nl.vi.R.layout.holder_match_detail);
    }
}
