/*
 * Gives typed access to the three views of the fragment_live_stream layout through the androidx
 * data binding library: a close ImageView, a live icon ImageView and a YouTubePlayerView. The
 * static inflate overloads create the layout, and bind wraps a view that already holds it. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that takes one. A subclass finds the views and passes them to the protected
 * constructor, which stores them in final public fields.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

/**
 * Binding for fragment_live_stream.
 */
public abstract class FragmentLiveStreamBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.ImageView liveIcon;
    @NonNull
    public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayerView;

    /**
     * The views arrive already found in the inflated hierarchy, and _localFieldCount goes to
     * ViewDataBinding unchanged; the fields are final, so they cannot be swapped later.
     */
    protected FragmentLiveStreamBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView close, android.widget.ImageView liveIcon, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.liveIcon = liveIcon;
        this.youtubePlayerView = youtubePlayerView;
    }

    @NonNull
    public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_live_stream with the given parent and attach
        // flag, then returns the binding for the new views typed as this class.
        return ViewDataBinding.<FragmentLiveStreamBinding>inflateInternal(inflater, R.layout.fragment_live_stream, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Works like the four-argument form with a null parent and attachToRoot false, so the
        // returned root is not attached to any container.
        return ViewDataBinding.<FragmentLiveStreamBinding>inflateInternal(inflater, R.layout.fragment_live_stream, null, false, component);
    }

    public static FragmentLiveStreamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveStreamBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_live_stream; if the library returns a
        // binding of another class, it throws ClassCastException.
        return (FragmentLiveStreamBinding)bind(component, view, R.layout.fragment_live_stream);
    }
}
