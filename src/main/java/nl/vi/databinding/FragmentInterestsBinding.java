/*
 * Exposes the interests layout's FlowLayout container, stored in a field named flexbox, and
 * provides the factory methods for its binding. Each inflate overload reaches the library's
 * inflateInternal with the interests layout id; omitted arguments become the default component, a
 * null parent and attachToRoot false. The bind methods create the binding for a view that is
 * already inflated and cast the result to this type.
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
 * Binding for fragment_interests.
 */
public abstract class FragmentInterestsBinding extends ViewDataBinding {
    /**
     * Typed as a FlowLayout and set once by the constructor from the view tree.
     */
    @NonNull
    public final org.apmem.tools.layouts.FlowLayout flexbox;

    protected FragmentInterestsBinding(Object _bindingComponent, View _root, int _localFieldCount, org.apmem.tools.layouts.FlowLayout flexbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flexbox = flexbox;
    }

    @NonNull
    public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentInterestsBinding>inflateInternal(inflater, R.layout.fragment_interests, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the returned root detached; the caller must add it to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentInterestsBinding>inflateInternal(inflater, R.layout.fragment_interests, null, false, component);
    }

    public static FragmentInterestsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInterestsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the binding it builds for this view.
        return (FragmentInterestsBinding)bind(component, view, R.layout.fragment_interests);
    }
}
