/*
 * Declares the views and the two bindable variables of the article highlight layout, plus static
 * entry points that build a binding for R.layout.holder_article_highlight. Subclasses implement
 * the two setters, and the getters return whatever those setters stored. Every inflate and bind
 * overload ends in a ViewDataBinding helper with the same layout id, and uses the default binding
 * component when the caller passes none.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class HolderArticleHighlightBinding extends ViewDataBinding {
  @NonNull
  public final ScaleImageView image;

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

  @Bindable
  protected BaseArticleW mWrapper;

  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * The view references are fixed here and never reassigned; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected HolderArticleHighlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScaleImageView image, PercentFrameLayout imageContainer, TextView label,
      RelativeLayout proLabel, RelativeLayout soundLabel, TextView title,
      RelativeLayout videoLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageContainer = imageContainer;
    this.label = label;
    this.proLabel = proLabel;
    this.soundLabel = soundLabel;
    this.title = title;
    this.videoLabel = videoLabel;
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
  public static HolderArticleHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on; when attachToRoot is true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderArticleHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderArticleHighlightBinding>inflateInternal(inflater, R.layout.holder_article_highlight, root, attachToRoot, component);
  }

  @NonNull
  public static HolderArticleHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderArticleHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderArticleHighlightBinding>inflateInternal(inflater, R.layout.holder_article_highlight, null, false, component);
  }

  public static HolderArticleHighlightBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; the view is expected to come from
    // holder_article_highlight.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderArticleHighlightBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HolderArticleHighlightBinding)bind(component, view, R.layout.holder_article_highlight);
  }
}
