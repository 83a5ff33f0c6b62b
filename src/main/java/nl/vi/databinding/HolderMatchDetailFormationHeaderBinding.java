/*
 * Defines the typed binding for the formation header row. Unlike the event rows, it exposes no
 * view fields, only wrapper and holder variables whose setters a subclass must implement. Every
 * inflate and bind overload passes the holder_match_detail_formation_header layout id to
 * ViewDataBinding and casts the result to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HolderMatchDetailFormationHeaderBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected nl.vi.shared.wrapper.FormationHeaderW mWrapper;
    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * Only the component, root and local field count are passed up, since no views are stored
     * here.
     */
    protected HolderMatchDetailFormationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Abstract so the concrete binding can record the value and request a rebind.
     */
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.FormationHeaderW Wrapper);
    @Nullable
    public nl.vi.shared.wrapper.FormationHeaderW getWrapper() {
        return mWrapper;
    }
    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder);
    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }
    @NonNull
    public static HolderMatchDetailFormationHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailFormationHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<HolderMatchDetailFormationHeaderBinding>inflateInternal(inflater, nl.vi.R.layout.holder_match_detail_formation_header, root, attachToRoot, component);
    }
    @NonNull
    public static HolderMatchDetailFormationHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailFormationHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<HolderMatchDetailFormationHeaderBinding>inflateInternal(inflater, nl.vi.R.layout.holder_match_detail_formation_header, null, false, component);
    }
    @NonNull
    public static HolderMatchDetailFormationHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailFormationHeaderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The component is forwarded as given.
        return (HolderMatchDetailFormationHeaderBinding)bind(component, view, nl.vi.R.layout.holder_match_detail_formation_header);
    }
}
