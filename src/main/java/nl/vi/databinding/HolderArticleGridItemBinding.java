/*
 * Declares the binding type for the holder_article_grid_item layout. It exposes eight views as
 * final fields: an image in a PercentFrameLayout container, a gradient overlay view, a title, a
 * label, and three RelativeLayouts named for pro, sound and video. It also holds a bindable
 * article wrapper and a view holder, whose setters a subclass supplies. The protected constructor
 * only stores the views it is given. The static inflate and bind overloads all end in the
 * library's inflateInternal or bind with this layout id, using DataBindingUtil's default component
 * where none is passed.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.BaseArticleW;

public abstract class HolderArticleGridItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and annotated non-null, set once from the constructor arguments, so a
   * subclass must pass the mapped views in the constructor's parameter order.
   */
  @NonNull
  public final View gradientOverlay;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PercentFrameLayout imageContainer;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout proLabel;

  @NonNull
  public final RelativeLayout soundLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout videoLabel;

  /**
   * Bindable fields, written by the subclass setters and returned unchanged by the getters below.
   */
  @Bindable
  protected BaseArticleW mWrapper;

  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * _localFieldCount goes straight to the superclass; this class keeps no state beyond the views
   * and the two bindable fields.
   */
  protected HolderArticleGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View gradientOverlay, ImageView image, PercentFrameLayout imageContainer, TextView label,
      RelativeLayout proLabel, RelativeLayout soundLabel, TextView title,
      RelativeLayout videoLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradientOverlay = gradientOverlay;
    this.image = image;
    this.imageContainer = imageContainer;
    this.label = label;
    this.proLabel = proLabel;
    this.soundLabel = soundLabel;
    this.title = title;
    this.videoLabel = videoLabel;
  }

  public abstract void setWrapper(@Nullable BaseArticleW wrapper);

  @Nullable
  public BaseArticleW getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static HolderArticleGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root, or whether root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderArticleGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the returned binding to holder_article_grid_item; with attachToRoot true
    // the root view is added to the given parent.
    return ViewDataBinding.<HolderArticleGridItemBinding>inflateInternal(inflater, nl.vi.R.layout.holder_article_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static HolderArticleGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderArticleGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached for the caller to attach.
    return ViewDataBinding.<HolderArticleGridItemBinding>inflateInternal(inflater, nl.vi.R.layout.holder_article_grid_item, null, false, component);
  }

  @NonNull
  public static HolderArticleGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderArticleGridItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library building this type for the holder_article_grid_item layout
    // id.
    return (HolderArticleGridItemBinding)bind(component, view, nl.vi.R.layout.holder_article_grid_item);
  }
}
