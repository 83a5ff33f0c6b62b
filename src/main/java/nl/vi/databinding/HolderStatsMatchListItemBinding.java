/*
 * Declares the binding for a stats match list row. It exposes four public views passed in by the
 * subclass constructor: an ad FrameLayout, an included HolderAdSquareBinding, a favorite CheckBox
 * and a minute TextView. It also holds protected @Bindable wrapper (MatchListItemW) and holder
 * fields, set through abstract setters. The static inflate and bind methods resolve
 * holder_stats_match_list_item through ViewDataBinding, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HolderStatsMatchListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout adContainer;
    /**
     * add is a separate binding for an included layout, so its own views are reached through add
     * rather than through fields of this class.
     */
    @NonNull
    public final nl.vi.databinding.HolderAdSquareBinding add;
    @NonNull
    public final android.widget.CheckBox favorite;
    @NonNull
    public final android.widget.TextView minute;
    // variables
    @Bindable
    protected nl.vi.shared.wrapper.MatchListItemW mWrapper;
    /**
     * Null until setHolder stores one; getHolder returns the last value stored.
     */
    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * The subclass locates all four views and passes them here; each is final and assigned exactly
     * once.
     */
    protected HolderStatsMatchListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adContainer
        , nl.vi.databinding.HolderAdSquareBinding add
        , android.widget.CheckBox favorite
        , android.widget.TextView minute
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.add = add;
        this.favorite = favorite;
        this.minute = minute;
    }
    /**
     * Abstract so the concrete binding can record the change and schedule a rebind along with
     * storing the wrapper.
     */
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.MatchListItemW Wrapper);
    @Nullable
    public nl.vi.shared.wrapper.MatchListItemW getWrapper() {
        return mWrapper;
    }
    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder);
    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }
    @Nullable
    public static HolderStatsMatchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static HolderStatsMatchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated row to root; false only takes layout parameters from
        // root.
        return androidx.databinding.ViewDataBinding.<HolderStatsMatchListItemBinding>inflateInternal(inflater, nl.vi.R.layout.holder_stats_match_list_item, root, attachToRoot, component);
    }
    @Nullable
    public static HolderStatsMatchListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static HolderStatsMatchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<HolderStatsMatchListItemBinding>inflateInternal(inflater, nl.vi.R.layout.holder_stats_match_list_item, null, false, component);
    }
    @Nullable
    public static HolderStatsMatchListItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static HolderStatsMatchListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from holder_stats_match_list_item, the layout id
        // handed to ViewDataBinding.bind.
        return (HolderStatsMatchListItemBinding)bind(component, view, nl.vi.R.layout.holder_stats_match_list_item);
    }
}
