/*
 * Gives typed access to the inflated activity_splash layout, whose only exposed view is the
 * loading progress bar. A binding is made either by inflating the layout or by wrapping a root
 * view that is already inflated. Every inflate overload ends in inflateInternal with
 * R.layout.activity_splash, and both bind overloads end in the library bind call with that same
 * layout id.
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
 * Binding for activity_splash.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view mapped for the loading id, so it can't be
     * reassigned later.
     */
    @NonNull
    public final android.widget.ProgressBar loading;

    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar loading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component from DataBindingUtil fills in the missing argument, and the
        // four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the caller adds the
        // returned root view itself.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root view gets no layout params from a container until the
        // caller adds it somewhere.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated activity_splash layout, and the
        // result is cast to this binding type.
        return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
    }
}
