/*
 * Gives typed access to seven views of the activity_main layout, among them a VIBottomNavigation,
 * a LockedViewPager, three RelativeLayout containers and two FrameLayouts. inflate builds the tree
 * from R.layout.activity_main, attached to a parent or standalone, and bind wraps a root inflated
 * earlier. The overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated ones, which call into ViewDataBinding. A subclass finds the views and passes them
 * to the protected constructor.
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
 * Binding for activity_main.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout liveStreamContainer;

    @NonNull
    public final android.widget.RelativeLayout loading;

    @NonNull
    public final nl.vi.shared.widget.VIBottomNavigation nav;

    @NonNull
    public final android.widget.RelativeLayout navContainer;

    @NonNull
    public final android.widget.RelativeLayout navOverlay;

    @NonNull
    public final nl.vi.shared.widget.LockedViewPager pager;

    @NonNull
    public final android.widget.FrameLayout viewContainer;

    /**
     * The parameters must arrive in exactly this order; three are RelativeLayout and two are
     * FrameLayout, so swapping two of the same type still compiles but puts the wrong view in a
     * field.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout liveStreamContainer, android.widget.RelativeLayout loading, nl.vi.shared.widget.VIBottomNavigation nav, android.widget.RelativeLayout navContainer, android.widget.RelativeLayout navOverlay, nl.vi.shared.widget.LockedViewPager pager, android.widget.FrameLayout viewContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveStreamContainer = liveStreamContainer;
        this.loading = loading;
        this.nav = nav;
        this.navContainer = navContainer;
        this.navOverlay = navOverlay;
        this.pager = pager;
        this.viewContainer = viewContainer;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root's XML layout params are not applied, so the caller attaches
        // getRoot() itself, for example through setContentView.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so the view should be the root of an activity_main layout.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
