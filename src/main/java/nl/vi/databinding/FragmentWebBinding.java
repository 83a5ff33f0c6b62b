/*
 * Holds typed references to the views of the fragment_web layout: a toolbar, a progress bar, a
 * nested offline binding, a status-bar view and a WebView. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_web, and every bind overload ends in the
 * base bind with the same layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on. No bindable variables are declared, so the class only
 * exposes views.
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
 * Binding for fragment_web.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar customToolbar;

    @NonNull
    public final android.widget.ProgressBar loading;

    /**
     * A binding for a nested layout rather than a plain View; that layout's views are reached
     * through its own fields.
     */
    @NonNull
    public final nl.vi.databinding.HolderOfflineBinding offline;

    @NonNull
    public final android.view.View toolbarStatusBar;

    @NonNull
    public final android.webkit.WebView webview;

    /**
     * Only subclasses call this, passing views they have already located; the fields are final, so
     * the references cannot change afterwards.
     */
    protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar customToolbar, android.widget.ProgressBar loading, nl.vi.databinding.HolderOfflineBinding offline, android.view.View toolbarStatusBar, android.webkit.WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customToolbar = customToolbar;
        this.loading = loading;
        this.offline = offline;
        this.toolbarStatusBar = toolbarStatusBar;
        this.webview = webview;
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false the tree is not added to root, and root only supplies layout
        // parameters, as with LayoutInflater.
        return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the result is detached and gets no
        // layout parameters from a container.
        return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, component);
    }

    public static FragmentWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_web; the cast narrows the base
        // ViewDataBinding result to this type.
        return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
    }
}
