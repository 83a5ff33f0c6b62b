/*
 * Gives callers the list view of the competition standings layout and the factory methods that
 * produce a binding for it. The four inflate overloads all reach the library's inflateInternal
 * with the standings layout id, the shorter ones supplying the default component and, without a
 * parent, a null parent and attachToRoot false. The two bind methods attach to a view already
 * inflated and cast what the library returns.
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
 * Binding for fragment_competition_standings.
 */
public abstract class FragmentCompetitionStandingsBinding extends ViewDataBinding {
    /**
     * Holds the standings list found in the view tree; it is final and set only by the
     * constructor.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    protected FragmentCompetitionStandingsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    @NonNull
    public static FragmentCompetitionStandingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the returned root is added to the given parent; false only uses
        // the parent for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCompetitionStandingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCompetitionStandingsBinding>inflateInternal(inflater, R.layout.fragment_competition_standings, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCompetitionStandingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCompetitionStandingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCompetitionStandingsBinding>inflateInternal(inflater, R.layout.fragment_competition_standings, null, false, component);
    }

    public static FragmentCompetitionStandingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCompetitionStandingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCompetitionStandingsBinding)bind(component, view, R.layout.fragment_competition_standings);
    }
}
