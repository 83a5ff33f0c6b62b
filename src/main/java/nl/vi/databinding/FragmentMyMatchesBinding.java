/*
 * Abstract binding for the fragment_my_matches layout that exposes its RecyclerView and gives
 * static ways to get an instance. The inflate overloads inflate the layout fresh, either into a
 * parent or standalone. The bind overloads wrap a view that has already been inflated. The
 * component-less overloads pass the default component from DataBindingUtil, and all paths end in
 * ViewDataBinding with this layout's id. The subclass supplies the actual view.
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
 * Binding for fragment_my_matches.
 */
public abstract class FragmentMyMatchesBinding extends ViewDataBinding {
    /**
     * Set once from the mapped views when the binding is built, and not reassigned afterwards.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    /**
     * The local field count sizes the base class's table of observed fields; the concrete subclass
     * passes 0.
     */
    protected FragmentMyMatchesBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    @NonNull
    public static FragmentMyMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses whatever default component is installed through DataBindingUtil, which is null if
        // none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new view is added to root. With false, root only supplies
        // layout parameters, and the caller adds the view later.
        return ViewDataBinding.<FragmentMyMatchesBinding>inflateInternal(inflater, R.layout.fragment_my_matches, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyMatchesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no parent layout parameters and is left
        // unattached.
        return ViewDataBinding.<FragmentMyMatchesBinding>inflateInternal(inflater, R.layout.fragment_my_matches, null, false, component);
    }

    public static FragmentMyMatchesBinding bind(@NonNull View view) {
        // Same lookup as the inflate overloads: the default component, if any, is passed along.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyMatchesBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_my_matches; the cast relies on bind
        // returning a binding for that layout id.
        return (FragmentMyMatchesBinding)bind(component, view, R.layout.fragment_my_matches);
    }
}
