/*
 * Makes the favorites layout's list view available to callers and supplies the ways to obtain its
 * binding. The inflate overloads differ only in whether a parent, an attach choice and a component
 * are given; missing values become the default component, a null parent and attachToRoot false,
 * and all of them end in inflateInternal with the favorites layout id. The bind methods wrap a
 * view that already exists.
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
 * Binding for fragment_favorites.
 */
public abstract class FragmentFavoritesBinding extends ViewDataBinding {
    /**
     * Filled once from the view tree and never replaced.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    protected FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // A null parent is allowed; the layout then inflates without parent layout parameters.
        return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, null, false, component);
    }

    public static FragmentFavoritesBinding bind(@NonNull View view) {
        // Uses the default component, like the non-deprecated inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFavoritesBinding)bind(component, view, R.layout.fragment_favorites);
    }
}
