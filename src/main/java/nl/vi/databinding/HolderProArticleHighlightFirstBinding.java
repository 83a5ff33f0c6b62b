/*
 * Typed binding for the holder_pro_article_highlight_first layout. It exposes the image, its
 * container and the title as public final views and keeps the bindable holder and wrapper
 * variables. Each static factory ends in ViewDataBinding.inflateInternal or bind for this layout
 * resource, using DataBindingUtil's default component when none is given, and casts the result to
 * this type. The setters are abstract, so the subclass decides how a new value is flagged and
 * pushed to the views; the getters return the last stored value.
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
import androidx.percentlayout.widget.PercentFrameLayout;

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.ScaleImageView;
import nl.vi.shared.wrapper.BaseArticleW;

public abstract class HolderProArticleHighlightFirstBinding extends ViewDataBinding {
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
   * _localFieldCount is the number of observable fields the binding watches. The subclass passes
   * 0.
   */
  protected HolderProArticleHighlightFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScaleImageView image, PercentFrameLayout imageContainer,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static HolderProArticleHighlightFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProArticleHighlightFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (HolderProArticleHighlightFirstBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_pro_article_highlight_first, root, attachToRoot, component);
  }

  @NonNull
  public static HolderProArticleHighlightFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent (null root, not attached), so the caller must add the view
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProArticleHighlightFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HolderProArticleHighlightFirstBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_pro_article_highlight_first, null, false, component);
  }

  @NonNull
  public static HolderProArticleHighlightFirstBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProArticleHighlightFirstBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HolderProArticleHighlightFirstBinding)bind(component, view, R.layout.holder_pro_article_highlight_first);
  }
}
