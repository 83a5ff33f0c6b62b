/*
 * Exposes the single ProgressBar named loading from the fragment_loading layout, built on androidx
 * ViewDataBinding. The inflate and bind factories come in pairs: the short forms fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take a
 * component. Those forms inflate or bind R.layout.fragment_loading and return the result as this
 * type.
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
 * Binding for fragment_loading.
 */
public abstract class FragmentLoadingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar loading;

    /**
     * A subclass calls this once the ProgressBar has been found, and the final field keeps that
     * view for the binding's lifetime.
     */
    protected FragmentLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar loading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
    }

    @NonNull
    public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through inflateInternal with the caller's parent and attach flag.
        return ViewDataBinding.<FragmentLoadingBinding>inflateInternal(inflater, R.layout.fragment_loading, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<FragmentLoadingBinding>inflateInternal(inflater, R.layout.fragment_loading, null, false, component);
    }

    public static FragmentLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // If the binding produced for this view is of another class, the cast throws
        // ClassCastException.
        return (FragmentLoadingBinding)bind(component, view, R.layout.fragment_loading);
    }
}
