/*
 * Exposes the views of the fragment_media_pager layout through androidx ViewDataBinding: a
 * ViewPager and two TextViews named sortAudio and sortVideo. The inflate overloads create the
 * layout, and bind wraps an existing view of it. The short forms supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take a
 * component, and those return the library's result cast to this type.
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
 * Binding for fragment_media_pager.
 */
public abstract class FragmentMediaPagerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;

    @NonNull
    public final android.widget.TextView sortAudio;

    @NonNull
    public final android.widget.TextView sortVideo;

    /**
     * The parameter order is pager, sortAudio, sortVideo; a subclass must pass them in this order
     * regardless of where they sit in the layout.
     */
    protected FragmentMediaPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager.widget.ViewPager pager, android.widget.TextView sortAudio, android.widget.TextView sortVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.sortAudio = sortAudio;
        this.sortVideo = sortVideo;
    }

    @NonNull
    public static FragmentMediaPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMediaPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_media_pager using the caller's parent and
        // attach flag.
        return ViewDataBinding.<FragmentMediaPagerBinding>inflateInternal(inflater, R.layout.fragment_media_pager, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMediaPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMediaPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the root of the result is not added to any
        // container.
        return ViewDataBinding.<FragmentMediaPagerBinding>inflateInternal(inflater, R.layout.fragment_media_pager, null, false, component);
    }

    public static FragmentMediaPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMediaPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // Casting fails with ClassCastException if the binding found for the view is of another
        // class.
        return (FragmentMediaPagerBinding)bind(component, view, R.layout.fragment_media_pager);
    }
}
