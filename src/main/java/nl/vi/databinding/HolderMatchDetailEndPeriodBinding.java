/*
 * Declares the binding for the holder_match_detail_end_period layout. It keeps a bindable base
 * item wrapper and view holder, whose setters a subclass implements, and exposes no individual
 * views. Each inflate or bind overload without a component argument delegates to the deprecated
 * one, passing DataBindingUtil's default component. That overload inflates or binds
 * holder_match_detail_end_period and casts the result to this type.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HolderMatchDetailEndPeriodBinding extends ViewDataBinding {
    /**
     * Protected so the implementing subclass can read them when a click arrives; the getters
     * return them unchanged.
     */
    @Bindable
    protected nl.vi.shared.wrapper.BaseItemWrapper mWrapper;
    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    protected HolderMatchDetailEndPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.BaseItemWrapper Wrapper);
    @Nullable
    public nl.vi.shared.wrapper.BaseItemWrapper getWrapper() {
        return mWrapper;
    }
    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder);
    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }
    @NonNull
    public static HolderMatchDetailEndPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailEndPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderMatchDetailEndPeriodBinding)inflateInternal(inflater, nl.vi.R.layout.holder_match_detail_end_period, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderMatchDetailEndPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailEndPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and attachToRoot false, so the caller must attach the returned root
        // view itself.
        return (HolderMatchDetailEndPeriodBinding)inflateInternal(inflater, nl.vi.R.layout.holder_match_detail_end_period, null, false, bindingComponent);
    }
    @NonNull
    public static HolderMatchDetailEndPeriodBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailEndPeriodBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from holder_match_detail_end_period. The cast assumes that
        // layout resolves to this binding type.
        return (HolderMatchDetailEndPeriodBinding)bind(bindingComponent, view, nl.vi.R.layout.holder_match_detail_end_period);
    }
}
