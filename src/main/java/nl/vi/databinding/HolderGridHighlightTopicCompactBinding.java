/*
 * Declares the typed binding for the holder_grid_highlight_topic_compact layout. It exposes the
 * grid line and title views as final fields and holds the bindable wrapper and holder variables.
 * Its static inflate and bind factories end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. Because setWrapper and setHolder are abstract, what
 * those factories hand back is a concrete subclass that implements them. The getters read the
 * protected fields directly, so they return whatever the last setter call stored.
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

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.NewGridLineView;
import nl.vi.shared.wrapper.grid.HighlightTopicCompact;

public abstract class HolderGridHighlightTopicCompactBinding extends ViewDataBinding {
  @NonNull
  public final NewGridLineView gridLine;

  @NonNull
  public final TextView title;

  @Bindable
  protected HighlightTopicCompact mWrapper;

  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * The two views arrive already located in the inflated layout, and the subclass supplies them
   * from its mapped view array. _localFieldCount is handed straight to ViewDataBinding as the
   * number of observable local fields to track; the implementation passes 0.
   */
  protected HolderGridHighlightTopicCompactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NewGridLineView gridLine, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridLine = gridLine;
    this.title = title;
  }

  /**
   * Abstract so the implementation can mark a dirty bit and request a rebind after storing the
   * value. Writing mWrapper directly would change nothing on screen.
   */
  public abstract void setWrapper(@Nullable HighlightTopicCompact Wrapper);

  @Nullable
  public HighlightTopicCompact getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder Holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  /**
   * Uses the default DataBindingComponent. attachToRoot follows LayoutInflater rules: when it is
   * false, root only supplies layout params and the new view is not added to it.
   */
  @NonNull
  public static HolderGridHighlightTopicCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderGridHighlightTopicCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderGridHighlightTopicCompactBinding>inflateInternal(inflater, R.layout.holder_grid_highlight_topic_compact, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static HolderGridHighlightTopicCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderGridHighlightTopicCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderGridHighlightTopicCompactBinding>inflateInternal(inflater, R.layout.holder_grid_highlight_topic_compact, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one. The layout id is passed along
   * so the matching binding is produced for that view.
   */
  public static HolderGridHighlightTopicCompactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding result to this type. The component argument is passed through
   * unchanged.
   */
  @Deprecated
  public static HolderGridHighlightTopicCompactBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HolderGridHighlightTopicCompactBinding)bind(component, view, R.layout.holder_grid_highlight_topic_compact);
  }
}
