/*
 * Abstract binding for the holder_grid_highlight_topic_small layout. It holds the five views, the
 * wrapper and holder variables, and static factories that inflate or wrap that layout.
 * HolderGridHighlightTopicSmallBindingImpl implements the abstract setters by recording the change
 * and scheduling a rebind; the getters return the last value set, which may be null.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.NewGridLineView;
import nl.vi.shared.wrapper.grid.HighlightTopicSmall;

public abstract class HolderGridHighlightTopicSmallBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final NewGridLineView gridLine;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView title;

  /**
   * Read by the Impl's executeBindings to fill the views, and by its click handler.
   */
  @Bindable
  protected HighlightTopicSmall mWrapper;

  /**
   * Receives the cell's clicks; setting it does not by itself update any view.
   */
  @Bindable
  protected BaseViewHolder mHolder;

  protected HolderGridHighlightTopicSmallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, NewGridLineView gridLine, ImageView image,
      Space space, TextView title) {
    // _localFieldCount is the number of observable fields the binding watches; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.gridLine = gridLine;
    this.image = image;
    this.space = space;
    this.title = title;
  }

  public abstract void setWrapper(@Nullable HighlightTopicSmall wrapper);

  @Nullable
  public HighlightTopicSmall getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static HolderGridHighlightTopicSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderGridHighlightTopicSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout params; the cast depends on the layout
    // id mapping to this binding type.
    return ((HolderGridHighlightTopicSmallBinding)inflateInternal(inflater, R.layout.holder_grid_highlight_topic_small, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static HolderGridHighlightTopicSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderGridHighlightTopicSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return ((HolderGridHighlightTopicSmallBinding)inflateInternal(inflater, R.layout.holder_grid_highlight_topic_small, null, false, bindingComponent));
  }

  @NonNull
  public static HolderGridHighlightTopicSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderGridHighlightTopicSmallBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of a holder_grid_highlight_topic_small layout, or the cast fails.
    return (HolderGridHighlightTopicSmallBinding)bind(bindingComponent, view, R.layout.holder_grid_highlight_topic_small);
  }
}
