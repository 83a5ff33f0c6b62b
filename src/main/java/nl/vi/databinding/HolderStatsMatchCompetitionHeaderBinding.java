/*
 * Declares the binding for a stats match competition header. It has a public date TextView passed
 * in by the subclass constructor, plus protected @Bindable wrapper (StatsMatchCompetitionHeaderW)
 * and holder fields that subclass setters fill. The static inflate and bind methods resolve
 * holder_stats_match_competition_header through ViewDataBinding. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads that take one.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HolderStatsMatchCompetitionHeaderBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor, so callers can reach this view directly without
     * going through the wrapper.
     */
    @NonNull
    public final android.widget.TextView date;
    // variables
    @Bindable
    protected nl.vi.shared.wrapper.StatsMatchCompetitionHeaderW mWrapper;
    /**
     * Null until setHolder stores a value; getHolder returns the last one stored.
     */
    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, which sizes its tracking of observed
     * fields from it; the subclass locates date and passes it in.
     */
    protected HolderStatsMatchCompetitionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView date
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
    }
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.StatsMatchCompetitionHeaderW Wrapper);
    @Nullable
    public nl.vi.shared.wrapper.StatsMatchCompetitionHeaderW getWrapper() {
        return mWrapper;
    }
    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder);
    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }
    @Nullable
    public static HolderStatsMatchCompetitionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static HolderStatsMatchCompetitionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the header is added to root; with false, root only supplies
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<HolderStatsMatchCompetitionHeaderBinding>inflateInternal(inflater, nl.vi.R.layout.holder_stats_match_competition_header, root, attachToRoot, component);
    }
    @Nullable
    public static HolderStatsMatchCompetitionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static HolderStatsMatchCompetitionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<HolderStatsMatchCompetitionHeaderBinding>inflateInternal(inflater, nl.vi.R.layout.holder_stats_match_competition_header, null, false, component);
    }
    @Nullable
    public static HolderStatsMatchCompetitionHeaderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static HolderStatsMatchCompetitionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from
        // holder_stats_match_competition_header, the layout id passed to ViewDataBinding.bind.
        return (HolderStatsMatchCompetitionHeaderBinding)bind(component, view, nl.vi.R.layout.holder_stats_match_competition_header);
    }
}
