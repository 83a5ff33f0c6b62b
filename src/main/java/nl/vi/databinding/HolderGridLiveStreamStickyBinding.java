/*
 * Wraps the live-stream sticky grid holder layout in a binding object that exposes its single
 * FrameLayout container. Callers either inflate the layout with one of the static inflate methods
 * or attach to a view that is already inflated with bind. Both paths end in a ViewDataBinding
 * helper given the same layout resource, so a binding obtained either way holds the same kind of
 * view reference.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public abstract class HolderGridLiveStreamStickyBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and final, so callers can keep this reference for as long as they
   * keep the binding.
   */
  @NonNull
  public final FrameLayout youtubeContainer;

  protected HolderGridLiveStreamStickyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout youtubeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.youtubeContainer = youtubeContainer;
  }

  @NonNull
  public static HolderGridLiveStreamStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderGridLiveStreamStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the parent only supplies layout parameters, and the returned
    // binding's root is the inflated view, not the parent.
    return ViewDataBinding.<HolderGridLiveStreamStickyBinding>inflateInternal(inflater, R.layout.holder_grid_live_stream_sticky, root, attachToRoot, component);
  }

  @NonNull
  public static HolderGridLiveStreamStickyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderGridLiveStreamStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<HolderGridLiveStreamStickyBinding>inflateInternal(inflater, R.layout.holder_grid_live_stream_sticky, null, false, component);
  }

  @NonNull
  public static HolderGridLiveStreamStickyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderGridLiveStreamStickyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view that was inflated from holder_grid_live_stream_sticky.
    return (HolderGridLiveStreamStickyBinding)bind(component, view, R.layout.holder_grid_live_stream_sticky);
  }
}
