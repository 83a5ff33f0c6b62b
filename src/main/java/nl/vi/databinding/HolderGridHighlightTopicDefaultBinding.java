/*
 * Declares the typed binding for the holder_grid_highlight_topic_default layout. It exposes eight
 * views as final fields: the description, label and title text views, the gradient and main image
 * views, the grid line and two guidelines. It also holds the bindable wrapper and holder
 * variables. The static inflate overloads pass this layout id to ViewDataBinding.inflateInternal,
 * and the bind overloads pass it to ViewDataBinding.bind. What they return is a subclass that
 * implements the two abstract setters, while the getters just return the stored fields.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.NewGridLineView;
import nl.vi.shared.wrapper.grid.HighlightTopicDefault;

public abstract class HolderGridHighlightTopicDefaultBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final NewGridLineView gridLine;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final Guideline leftMargin;

  @NonNull
  public final Guideline rightMargin;

  @NonNull
  public final TextView title;

  @Bindable
  protected HighlightTopicDefault mWrapper;

  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * The implementation's super call casts each mapped array entry to the type at that position, so
   * the parameter order must match it. Swapping two views of the same type would compile but bind
   * the wrong view. That applies to the three TextViews, the two ImageViews and the two
   * Guidelines.
   */
  protected HolderGridHighlightTopicDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ImageView gradient, NewGridLineView gridLine,
      ImageView image, TextView label, Guideline leftMargin, Guideline rightMargin,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.gradient = gradient;
    this.gridLine = gridLine;
    this.image = image;
    this.label = label;
    this.leftMargin = leftMargin;
    this.rightMargin = rightMargin;
    this.title = title;
  }

  /**
   * Abstract so the implementation can flag the change and rebind. Every data-driven view in this
   * layout depends on the wrapper, so assigning mWrapper directly would leave the screen stale.
   */
  public abstract void setWrapper(@Nullable HighlightTopicDefault Wrapper);

  @Nullable
  public HighlightTopicDefault getWrapper() {
    return mWrapper;
  }

  /**
   * The holder affects no view directly: the implementation only reads it when the root is
   * clicked.
   */
  public abstract void setHolder(@Nullable BaseViewHolder Holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
   * params and the new view is not added to it.
   */
  @NonNull
  public static HolderGridHighlightTopicDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderGridHighlightTopicDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderGridHighlightTopicDefaultBinding>inflateInternal(inflater, R.layout.holder_grid_highlight_topic_default, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root to a
   * container itself.
   */
  @NonNull
  public static HolderGridHighlightTopicDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderGridHighlightTopicDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderGridHighlightTopicDefaultBinding>inflateInternal(inflater, R.layout.holder_grid_highlight_topic_default, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one. The layout id is passed
   * along so the matching binding is produced.
   */
  public static HolderGridHighlightTopicDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding result to this type. The component argument is passed through
   * unchanged.
   */
  @Deprecated
  public static HolderGridHighlightTopicDefaultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HolderGridHighlightTopicDefaultBinding)bind(component, view, R.layout.holder_grid_highlight_topic_default);
  }
}
