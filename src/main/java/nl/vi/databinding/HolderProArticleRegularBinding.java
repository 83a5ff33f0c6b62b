/*
 * Declares the typed binding for the holder_pro_article_regular layout. It exposes the article
 * image and its PercentFrameLayout container as final fields, and holds the wrapper and holder
 * variables whose setters the implementation supplies. The static inflate and bind methods hand
 * the layout id to ViewDataBinding, which creates the concrete binding. The row's label, title and
 * root views are reached only inside that implementation.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public abstract class HolderProArticleRegularBinding extends ViewDataBinding {
  @NonNull
  public final ScaleImageView image;

  @NonNull
  public final PercentFrameLayout imageContainer;

  /**
   * Article the row displays; null is allowed and yields empty label and title values in the
   * implementation.
   */
  @Bindable
  protected BaseArticleW mWrapper;

  /**
   * Click target for the row; a null holder makes clicks do nothing.
   */
  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * _localFieldCount tells the base class how many observable fields it must track; the
   * implementation passes 0.
   */
  protected HolderProArticleRegularBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScaleImageView image, PercentFrameLayout imageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageContainer = imageContainer;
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
   * Default-component overload; with attachToRoot false, root is used only for layout parameters.
   */
  @NonNull
  public static HolderProArticleRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProArticleRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderProArticleRegularBinding>inflateInternal(inflater, R.layout.holder_pro_article_regular, root, attachToRoot, component);
  }

  @NonNull
  public static HolderProArticleRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProArticleRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderProArticleRegularBinding>inflateInternal(inflater, R.layout.holder_pro_article_regular, null, false, component);
  }

  /**
   * Binds an existing view of this layout using the default component.
   */
  public static HolderProArticleRegularBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderProArticleRegularBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HolderProArticleRegularBinding)bind(component, view, R.layout.holder_pro_article_regular);
  }
}
