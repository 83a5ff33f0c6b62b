/*
 * Declares the typed binding for the fragment_team_matches layout, exposing its RecyclerView as a
 * final field. The static inflate and bind overloads without a component argument fill in
 * DataBindingUtil's default component. Their deprecated counterparts ask ViewDataBinding to
 * inflate or bind R.layout.fragment_team_matches and cast the result to this type.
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
 * Binding for fragment_team_matches.
 */
public abstract class FragmentTeamMatchesBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    /**
     * The recycler reference comes from the subclass's lookup and never changes afterwards.
     */
    protected FragmentTeamMatchesBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    @NonNull
    public static FragmentTeamMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTeamMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot then has no parent to attach to.
        return ViewDataBinding.<FragmentTeamMatchesBinding>inflateInternal(inflater, R.layout.fragment_team_matches, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTeamMatchesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTeamMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates a detached tree; no parent layout params are applied.
        return ViewDataBinding.<FragmentTeamMatchesBinding>inflateInternal(inflater, R.layout.fragment_team_matches, null, false, component);
    }

    public static FragmentTeamMatchesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTeamMatchesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for views inflated from fragment_team_matches.
        return (FragmentTeamMatchesBinding)bind(component, view, R.layout.fragment_team_matches);
    }
}
