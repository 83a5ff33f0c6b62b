/*
 * Abstract binding for the holder_team_info_list_item layout: it holds the wrapper and holder as
 * bindable properties with getters, declares their setters for a subclass, and exposes no view
 * fields. The static overloads inflate or bind through ViewDataBinding with this layout's id,
 * using the default component when none is given.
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
import nl.vi.shared.wrapper.TeamInfoListItemW;

public abstract class HolderTeamInfoListItemBinding extends ViewDataBinding {
    /**
     * Written by the subclass setters and read back by the getters below.
     */
    @Bindable
    protected TeamInfoListItemW mWrapper;
    @Bindable
    protected BaseViewHolder mHolder;

    /**
     * Only the local field count is passed up. Any views stay private to the subclass.
     */
    protected HolderTeamInfoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setWrapper(@Nullable TeamInfoListItemW Wrapper);

    @Nullable
    public TeamInfoListItemW getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable BaseViewHolder Holder);

    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderTeamInfoListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderTeamInfoListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates holder_team_info_list_item, optionally attaching it to root.
        return (HolderTeamInfoListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_team_info_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderTeamInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderTeamInfoListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the result is not attached anywhere.
        return (HolderTeamInfoListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_team_info_list_item, null, false, bindingComponent);
    }
    @NonNull
    public static HolderTeamInfoListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderTeamInfoListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on bind returning this binding type for the layout.
        return (HolderTeamInfoListItemBinding)bind(bindingComponent, view, nl.vi.R.layout.holder_team_info_list_item);
    }
}
