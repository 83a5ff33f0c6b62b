/*
 * Exposes the fragment_competition_matches layout as a binding with one view field, the recycler,
 * and one bindable tournament variable. The subclass implements the setter, and the getter here
 * returns the stored field. Every inflate and bind overload passes
 * R.layout.fragment_competition_matches to the library, with DataBindingUtil's default component
 * filled in where none is given.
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
 * Binding for fragment_competition_matches.
 */
public abstract class FragmentCompetitionMatchesBinding extends ViewDataBinding {
    /**
     * The RecyclerView mapped for the recycler id, set once in the constructor.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    /**
     * Holds the last tournament given to setTournament, and may be null.
     */
    @Bindable
    protected nl.vi.model.ITournament mTournament;

    protected FragmentCompetitionMatchesBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    /**
     * Abstract here, and the subclass only stores the value.
     */
    public abstract void setTournament(@Nullable nl.vi.model.ITournament tournament);

    @Nullable
    public nl.vi.model.ITournament getTournament() {
        // Returns whatever setTournament last stored, or null before any call.
        return mTournament;
    }

    @NonNull
    public static FragmentCompetitionMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the default component and delegates to the overload that inflates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCompetitionMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the root view to root, while false only takes layout params from
        // it.
        return ViewDataBinding.<FragmentCompetitionMatchesBinding>inflateInternal(inflater, R.layout.fragment_competition_matches, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCompetitionMatchesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCompetitionMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A parentless inflate, so the caller must add the returned root view to a container.
        return ViewDataBinding.<FragmentCompetitionMatchesBinding>inflateInternal(inflater, R.layout.fragment_competition_matches, null, false, component);
    }

    public static FragmentCompetitionMatchesBinding bind(@NonNull View view) {
        // Fills in the default component for the deprecated bind overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCompetitionMatchesBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_competition_matches layout, and the
        // library result is cast to this type.
        return (FragmentCompetitionMatchesBinding)bind(component, view, R.layout.fragment_competition_matches);
    }
}
