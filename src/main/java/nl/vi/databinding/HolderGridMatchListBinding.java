/*
 * Declares the binding for the match-list grid holder: the bookmark image, the RecyclerView and a
 * bindable MatchList wrapper that drives them. The subclass implements setWrapper, which stores
 * the wrapper in mWrapper and schedules a rebind. getWrapper just returns that field, so it is
 * null until the first set. Every static inflate and bind overload resolves to the
 * holder_grid_match_list layout, and the shorter forms fill in the default binding component.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.vi.R;
import nl.vi.shared.wrapper.grid.MatchList;

public abstract class HolderGridMatchListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final RecyclerView recycler;

  @Bindable
  protected MatchList mWrapper;

  protected HolderGridMatchListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bookmark, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmark = bookmark;
    this.recycler = recycler;
  }

  /**
   * An implementation must also mark the binding dirty, because assigning mWrapper alone would
   * leave the views showing the old wrapper.
   */
  public abstract void setWrapper(@Nullable MatchList wrapper);

  @Nullable
  public MatchList getWrapper() {
    // Returns null until setWrapper is first called, and null again if the last value given was
    // null.
    return mWrapper;
  }

  @NonNull
  public static HolderGridMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderGridMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderGridMatchListBinding>inflateInternal(inflater, R.layout.holder_grid_match_list, root, attachToRoot, component);
  }

  @NonNull
  public static HolderGridMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderGridMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view itself.
    return ViewDataBinding.<HolderGridMatchListBinding>inflateInternal(inflater, R.layout.holder_grid_match_list, null, false, component);
  }

  @NonNull
  public static HolderGridMatchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderGridMatchListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view that was inflated from holder_grid_match_list.
    return (HolderGridMatchListBinding)bind(component, view, R.layout.holder_grid_match_list);
  }
}
