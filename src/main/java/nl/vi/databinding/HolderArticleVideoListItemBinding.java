/*
 * Declares the views and bound variables of the holder_article_video_list_item layout: duration
 * text and its label, the article image and its container, a pro label and the title, plus an
 * article wrapper and a view holder. Static inflate methods build the layout and binding together,
 * and bind wraps an existing view tree; either way the ViewDataBinding helpers pick the concrete
 * subclass, which implements the setters and writes the protected fields.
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

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.BaseArticleW;

public abstract class HolderArticleVideoListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final RelativeLayout durationLabel;

  @NonNull
  public final ImageView image;

  /**
   * Typed RelativeLayout here, whereas the highlight binding's container is a PercentFrameLayout,
   * so the two bindings' container fields are not interchangeable.
   */
  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final RelativeLayout proLabel;

  @NonNull
  public final TextView title;

  /**
   * Written only through the subclass's setWrapper; null until the first call.
   */
  @Bindable
  protected BaseArticleW mWrapper;

  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * Argument order must match the field order: duration, its label, image, container, pro label,
   * title.
   */
  protected HolderArticleVideoListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView duration, RelativeLayout durationLabel, ImageView image,
      RelativeLayout imageContainer, RelativeLayout proLabel, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.durationLabel = durationLabel;
    this.image = image;
    this.imageContainer = imageContainer;
    this.proLabel = proLabel;
    this.title = title;
  }

  /**
   * The implementation marks the wrapper dirty and requests a rebind, so the views update on a
   * later pass.
   */
  public abstract void setWrapper(@Nullable BaseArticleW wrapper);

  @Nullable
  public BaseArticleW getWrapper() {
    return mWrapper;
  }

  /**
   * The holder is not read while binding views, only when the root is clicked.
   */
  public abstract void setHolder(@Nullable BaseViewHolder holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static HolderArticleVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit component; the three-argument form passes the default component into
   * it.
   */
  @NonNull
  @Deprecated
  public static HolderArticleVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderArticleVideoListItemBinding>inflateInternal(inflater, R.layout.holder_article_video_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HolderArticleVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderArticleVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets layout parameters only once a caller adds it
    // to a parent.
    return ViewDataBinding.<HolderArticleVideoListItemBinding>inflateInternal(inflater, R.layout.holder_article_video_list_item, null, false, component);
  }

  public static HolderArticleVideoListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderArticleVideoListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base-class result; the view must be the root of a holder_article_video_list_item
    // tree.
    return (HolderArticleVideoListItemBinding)bind(component, view, R.layout.holder_article_video_list_item);
  }
}
