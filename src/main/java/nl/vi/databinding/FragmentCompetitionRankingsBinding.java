/*
 * Exposes the competition rankings layout's list view to callers and offers the ways to obtain a
 * binding for it. Every inflate overload ends in the library's inflateInternal with this layout's
 * resource id; the shorter forms fill in the default binding component, and the parent-less form
 * also passes a null parent with attachToRoot false. The bind methods instead wrap an already
 * inflated view and cast the library's result to this type.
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
 * Binding for fragment_competition_rankings.
 */
public abstract class FragmentCompetitionRankingsBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view tree; callers reach the rankings list through this
     * field.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    protected FragmentCompetitionRankingsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    @NonNull
    public static FragmentCompetitionRankingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCompetitionRankingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCompetitionRankingsBinding>inflateInternal(inflater, R.layout.fragment_competition_rankings, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCompetitionRankingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: the view gets no parent, so the caller must add the returned root
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCompetitionRankingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCompetitionRankingsBinding>inflateInternal(inflater, R.layout.fragment_competition_rankings, null, false, component);
    }

    public static FragmentCompetitionRankingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCompetitionRankingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view before the cast.
        return (FragmentCompetitionRankingsBinding)bind(component, view, R.layout.fragment_competition_rankings);
    }
}
