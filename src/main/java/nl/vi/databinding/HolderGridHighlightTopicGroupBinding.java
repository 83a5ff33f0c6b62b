/*
 * Declares the typed binding for the holder_grid_highlight_topic_group layout, exposing the header
 * and summary text views plus the bindable wrapper and holder variables. The static inflate
 * overloads pass this layout id to ViewDataBinding.inflateInternal, and the bind overloads pass it
 * to ViewDataBinding.bind. setWrapper and setHolder are abstract, so the object those factories
 * return is a subclass that implements them. The getters return the last values stored by the
 * setters.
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
import nl.vi.shared.wrapper.grid.HighlightTopicGroup;

public abstract class HolderGridHighlightTopicGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  @NonNull
  public final TextView summary;

  @Bindable
  protected HighlightTopicGroup mWrapper;

  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * The two views arrive already located in the inflated layout. _localFieldCount is handed
   * straight to ViewDataBinding as the number of observable local fields to track.
   */
  protected HolderGridHighlightTopicGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView header, TextView summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.summary = summary;
  }

  /**
   * Abstract so the subclass can react to the new value. Assigning mWrapper alone would not run
   * that step.
   */
  public abstract void setWrapper(@Nullable HighlightTopicGroup Wrapper);

  @Nullable
  public HighlightTopicGroup getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder Holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
   * params and the view is not added to it.
   */
  @NonNull
  public static HolderGridHighlightTopicGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderGridHighlightTopicGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderGridHighlightTopicGroupBinding>inflateInternal(inflater, R.layout.holder_grid_highlight_topic_group, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root to a
   * container itself.
   */
  @NonNull
  public static HolderGridHighlightTopicGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderGridHighlightTopicGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderGridHighlightTopicGroupBinding>inflateInternal(inflater, R.layout.holder_grid_highlight_topic_group, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one. The layout id is passed along
   * so the matching binding is produced.
   */
  public static HolderGridHighlightTopicGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding result to this type. The component argument is passed through
   * unchanged.
   */
  @Deprecated
  public static HolderGridHighlightTopicGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HolderGridHighlightTopicGroupBinding)bind(component, view, R.layout.holder_grid_highlight_topic_group);
  }
}
