/*
 * Typed binding for the holder_pro_article_highlight_second layout. It exposes seven views as
 * public final fields and keeps the bindable holder and wrapper variables. The inflate and bind
 * factories all end in ViewDataBinding.inflateInternal or bind for this layout, filling in
 * DataBindingUtil's default component when the caller gives none, and cast the result to this
 * type. The subclass implements the abstract setters, decides which views each change refreshes,
 * and passes the views found in the layout into the constructor.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.ScaleImageView;
import nl.vi.shared.widget.TriangleView;
import nl.vi.shared.wrapper.BaseArticleW;

public abstract class HolderProArticleHighlightSecondBinding extends ViewDataBinding {
  /**
   * anchor, details, diagonalView, gradientOverlayContainer and imageContainer are found by id
   * only. No binding step in the subclass writes to them, so any change to them has to come from
   * code holding this binding.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final TriangleView diagonalView;

  @NonNull
  public final RelativeLayout gradientOverlayContainer;

  @NonNull
  public final ScaleImageView image;

  @NonNull
  public final PercentFrameLayout imageContainer;

  @NonNull
  public final TextView title;

  @Bindable
  protected BaseViewHolder mHolder;

  @Bindable
  protected BaseArticleW mWrapper;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are watched, and it
   * supplies each view from its bindings array.
   */
  protected HolderProArticleHighlightSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View anchor, LinearLayout details, TriangleView diagonalView,
      RelativeLayout gradientOverlayContainer, ScaleImageView image,
      PercentFrameLayout imageContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.details = details;
    this.diagonalView = diagonalView;
    this.gradientOverlayContainer = gradientOverlayContainer;
    this.image = image;
    this.imageContainer = imageContainer;
    this.title = title;
  }

  public abstract void setWrapper(@Nullable BaseArticleW Wrapper);

  @Nullable
  public BaseArticleW getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder Holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static HolderProArticleHighlightSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters and the view isn't added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProArticleHighlightSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (HolderProArticleHighlightSecondBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_pro_article_highlight_second, root, attachToRoot, component);
  }

  @NonNull
  public static HolderProArticleHighlightSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProArticleHighlightSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HolderProArticleHighlightSecondBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_pro_article_highlight_second, null, false, component);
  }

  @NonNull
  public static HolderProArticleHighlightSecondBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout; the cast expects the binding to be of this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProArticleHighlightSecondBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HolderProArticleHighlightSecondBinding)bind(component, view, R.layout.holder_pro_article_highlight_second);
  }
}
