/*
 * Declares the typed binding for holder_match_competition_header. It exposes the layout's title
 * TextView and holds a bindable MatchCompetitionHeaderW wrapper and a BaseViewHolder holder, whose
 * setters a subclass implements. The static inflate and bind methods pass this layout's resource
 * id to ViewDataBinding and cast the result to this type. The getters only return the fields those
 * setters write.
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

/**
 * Binding for holder_match_competition_header.
 */
public abstract class HolderMatchCompetitionHeaderBinding extends ViewDataBinding {
    /**
     * Final and non-null: assigned once from the view the subclass found in the inflated layout.
     */
    @NonNull
    public final android.widget.TextView title;

    /**
     * Written by the subclass setWrapper; null until a wrapper is set.
     */
    @Bindable
    protected nl.vi.shared.wrapper.MatchCompetitionHeaderW mWrapper;

    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of
     * observable fields.
     */
    protected HolderMatchCompetitionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.MatchCompetitionHeaderW wrapper);

    @Nullable
    public nl.vi.shared.wrapper.MatchCompetitionHeaderW getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder holder);

    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderMatchCompetitionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the default DataBindingComponent from DataBindingUtil and delegates to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderMatchCompetitionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With a null root, attachToRoot is ignored and the inflated view is returned detached.
        return ViewDataBinding.<HolderMatchCompetitionHeaderBinding>inflateInternal(inflater, R.layout.holder_match_competition_header, root, attachToRoot, component);
    }

    @NonNull
    public static HolderMatchCompetitionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderMatchCompetitionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the view is neither attached nor given parent layout params.
        return ViewDataBinding.<HolderMatchCompetitionHeaderBinding>inflateInternal(inflater, R.layout.holder_match_competition_header, null, false, component);
    }

    public static HolderMatchCompetitionHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderMatchCompetitionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Keyed by the holder_match_competition_header resource id, so the view should be the root
        // of that layout.
        return (HolderMatchCompetitionHeaderBinding)bind(component, view, R.layout.holder_match_competition_header);
    }
}
