/*
 * Declares the typed binding for the holder_pro_article_highlight_third layout: six of its views
 * are exposed as final fields, and an article wrapper and a view holder are kept as bindable
 * variables. Objects come from the static inflate and bind methods, which pass the layout id to
 * ViewDataBinding so it builds the concrete subclass. That subclass implements the two setters and
 * turns the variables into view content and click handling. The getters return whatever was last
 * set, including null.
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
import nl.vi.shared.wrapper.BaseArticleW;

public abstract class HolderProArticleHighlightThirdBinding extends ViewDataBinding {
  @NonNull
  public final View anchor;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final RelativeLayout gradientOverlayContainer;

  @NonNull
  public final ScaleImageView image;

  @NonNull
  public final PercentFrameLayout imageContainer;

  @NonNull
  public final TextView title;

  /**
   * Article shown by the row; the implementation reads it on each binding pass and again at each
   * click.
   */
  @Bindable
  protected BaseArticleW mWrapper;

  /**
   * Receives clicks on the row. The implementation reads it only when a click happens, and ignores
   * the click while it is null.
   */
  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * The views arrive already located by the subclass, so each non-null field is assigned once
   * here. _localFieldCount is the number of observed fields the base class tracks; the
   * implementation passes 0.
   */
  protected HolderProArticleHighlightThirdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View anchor, LinearLayout details, RelativeLayout gradientOverlayContainer,
      ScaleImageView image, PercentFrameLayout imageContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.details = details;
    this.gradientOverlayContainer = gradientOverlayContainer;
    this.image = image;
    this.imageContainer = imageContainer;
    this.title = title;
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

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static HolderProArticleHighlightThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProArticleHighlightThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderProArticleHighlightThirdBinding>inflateInternal(inflater, R.layout.holder_pro_article_highlight_third, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout parameters declared on the layout's root view are not applied.
   */
  @NonNull
  public static HolderProArticleHighlightThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProArticleHighlightThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderProArticleHighlightThirdBinding>inflateInternal(inflater, R.layout.holder_pro_article_highlight_third, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the overload below casts the result to this
   * type.
   */
  public static HolderProArticleHighlightThirdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderProArticleHighlightThirdBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HolderProArticleHighlightThirdBinding)bind(component, view, R.layout.holder_pro_article_highlight_third);
  }
}
