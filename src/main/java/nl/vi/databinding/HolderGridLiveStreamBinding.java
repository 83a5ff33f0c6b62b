/*
 * Abstract binding for the holder_grid_live_stream layout. It keeps the live icon, the title and
 * the YouTube player view, the wrapper, holder and isInitialised variables, and factories that
 * inflate or wrap the layout. HolderGridLiveStreamBindingImpl implements the setters, and the
 * getters return the stored values unchanged.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import nl.vi.R;
import nl.vi.feature.livestream.LiveIconView;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.grid.LiveStreamWrapper;

public abstract class HolderGridLiveStreamBinding extends ViewDataBinding {
  @NonNull
  public final LiveIconView liveIcon;

  @NonNull
  public final TextView title;

  /**
   * Held for direct use; the Impl's executeBindings sets nothing on it.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Supplies the item whose title the Impl shows.
   */
  @Bindable
  protected LiveStreamWrapper mWrapper;

  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mIsInitialised;

  protected HolderGridLiveStreamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LiveIconView liveIcon, TextView title,
      YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveIcon = liveIcon;
    this.title = title;
    this.youtubePlayerView = youtubePlayerView;
  }

  public abstract void setWrapper(@Nullable LiveStreamWrapper wrapper);

  @Nullable
  public LiveStreamWrapper getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  /**
   * In the Impl this only stores the value, with no rebind.
   */
  public abstract void setIsInitialised(@Nullable Boolean isInitialised);

  @Nullable
  public Boolean getIsInitialised() {
    return mIsInitialised;
  }

  @NonNull
  public static HolderGridLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderGridLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates holder_grid_live_stream and attaches it to root only when attachToRoot is true.
    return ((HolderGridLiveStreamBinding)inflateInternal(inflater, R.layout.holder_grid_live_stream, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static HolderGridLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderGridLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root view is not attached and gets no container layout
    // params.
    return ((HolderGridLiveStreamBinding)inflateInternal(inflater, R.layout.holder_grid_live_stream, null, false, bindingComponent));
  }

  @NonNull
  public static HolderGridLiveStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderGridLiveStreamBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of a holder_grid_live_stream layout for the cast to hold.
    return (HolderGridLiveStreamBinding)bind(bindingComponent, view, R.layout.holder_grid_live_stream);
  }
}
