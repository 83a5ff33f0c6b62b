/*
 * Abstract binding for the holder_player_detail_history_header layout that holds a
 * PlayerDetailHistoryHeaderW wrapper and a BaseViewHolder. The two setters are left to a subclass;
 * the getters return the protected fields as they are, which are null until assigned. The static
 * factories come in pairs: each short form adds DataBindingUtil's default component and calls the
 * deprecated long form. That long form calls inflateInternal or bind with this layout's id and
 * casts the result.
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

public abstract class HolderPlayerDetailHistoryHeaderBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    protected nl.vi.shared.wrapper.PlayerDetailHistoryHeaderW mWrapper;
    @Nullable
    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * Hands the component, root and local field count to ViewDataBinding unchanged.
     */
    protected HolderPlayerDetailHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.PlayerDetailHistoryHeaderW Wrapper);
    @Nullable
    public nl.vi.shared.wrapper.PlayerDetailHistoryHeaderW getWrapper() {
        return mWrapper;
    }
    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder);
    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderPlayerDetailHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false only borrows root's layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderPlayerDetailHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderPlayerDetailHistoryHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_player_detail_history_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderPlayerDetailHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderPlayerDetailHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the view is created detached and with no parent-derived layout params.
        return (HolderPlayerDetailHistoryHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_player_detail_history_header, null, false, bindingComponent);
    }
    @NonNull
    public static HolderPlayerDetailHistoryHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderPlayerDetailHistoryHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // For a view already inflated from this layout, this recovers a typed binding for it.
        return (HolderPlayerDetailHistoryHeaderBinding)bind(bindingComponent, view, R.layout.holder_player_detail_history_header);
    }
}
