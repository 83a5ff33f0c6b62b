/*
 * Abstract binding for the fragment_player_detail layout that exposes a ViewPager and a Material
 * TabLayout. Static inflate overloads create a fresh tree, and static bind overloads wrap one that
 * already exists. Any overload given no component uses the default from DataBindingUtil, and every
 * path hands this layout's id to ViewDataBinding. The concrete subclass maps tabs from slot 1 and
 * the pager from slot 2.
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
 * Binding for fragment_player_detail.
 */
public abstract class FragmentPlayerDetailBinding extends ViewDataBinding {
    /**
     * Set once from the mapped views when the binding is built.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;

    /**
     * Fixed at construction, like pager, and expected to be non-null.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;

    /**
     * Parameter order is pager, then tabs. The subclass passes its higher slot first to match.
     */
    protected FragmentPlayerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager.widget.ViewPager pager, com.google.android.material.tabs.TabLayout tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabs = tabs;
    }

    @NonNull
    public static FragmentPlayerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null when none has been installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlayerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root. False borrows root only for layout
        // parameters.
        return ViewDataBinding.<FragmentPlayerDetailBinding>inflateInternal(inflater, R.layout.fragment_player_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlayerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlayerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the root has no parent layout parameters and is not
        // attached.
        return ViewDataBinding.<FragmentPlayerDetailBinding>inflateInternal(inflater, R.layout.fragment_player_detail, null, false, component);
    }

    public static FragmentPlayerDetailBinding bind(@NonNull View view) {
        // Looks up the default component and delegates to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlayerDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_player_detail; the cast relies on bind
        // returning a binding for that layout id.
        return (FragmentPlayerDetailBinding)bind(component, view, R.layout.fragment_player_detail);
    }
}
