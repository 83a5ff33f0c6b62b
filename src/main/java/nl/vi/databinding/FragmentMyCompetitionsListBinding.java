/*
 * Exposes the fragment_my_competitions_list layout through androidx ViewDataBinding as a
 * RecyclerView and competitionLoading, the nested HolderLoadingListBinding of an included layout.
 * The inflate overloads create the layout and bind wraps an existing view; the short forms add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms taking a component.
 * The protected constructor receives the view and the nested binding from a subclass and keeps
 * both in final fields.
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
 * Binding for fragment_my_competitions_list.
 */
public abstract class FragmentMyCompetitionsListBinding extends ViewDataBinding {
    /**
     * A nested binding, not a View: the included layout's views are reached through its own
     * fields, and its root through getRoot.
     */
    @NonNull
    public final nl.vi.databinding.HolderLoadingListBinding competitionLoading;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    /**
     * The nested binding comes before the RecyclerView in the parameter list; a subclass must keep
     * this order.
     */
    protected FragmentMyCompetitionsListBinding(Object _bindingComponent, View _root, int _localFieldCount, nl.vi.databinding.HolderLoadingListBinding competitionLoading, androidx.recyclerview.widget.RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.competitionLoading = competitionLoading;
        this.recycler = recycler;
    }

    @NonNull
    public static FragmentMyCompetitionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyCompetitionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_my_competitions_list using the caller's
        // parent and attach flag.
        return ViewDataBinding.<FragmentMyCompetitionsListBinding>inflateInternal(inflater, R.layout.fragment_my_competitions_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyCompetitionsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyCompetitionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and a false attach flag leave the inflated root unattached.
        return ViewDataBinding.<FragmentMyCompetitionsListBinding>inflateInternal(inflater, R.layout.fragment_my_competitions_list, null, false, component);
    }

    public static FragmentMyCompetitionsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyCompetitionsListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding found for the view is not of this
        // class.
        return (FragmentMyCompetitionsListBinding)bind(component, view, R.layout.fragment_my_competitions_list);
    }
}
