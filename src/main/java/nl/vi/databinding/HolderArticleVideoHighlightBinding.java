/*
 * Declares the views and the two bound variables, an article wrapper and a view holder, for the
 * holder_article_video_highlight layout, and offers static ways to create a binding for it. The
 * inflate methods build the layout and its binding together, while bind attaches a binding to a
 * view tree that already exists; both go through the ViewDataBinding helpers, which create the
 * concrete subclass. That subclass implements the two setters, writes the protected fields
 * declared here and schedules the views to be refreshed.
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

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.BaseArticleW;

/**
 * View fields are final and set once by the constructor, so callers reach the layout's views
 * through them instead of looking views up by id.
 */
public abstract class HolderArticleVideoHighlightBinding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final RelativeLayout durationLabel;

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
   * Holds the current article wrapper; only the subclass setter writes it, and it stays null until
   * the first call.
   */
  @Bindable
  protected BaseArticleW mWrapper;

  /**
   * Receives clicks on the card; when it is null, the subclass ignores the click.
   */
  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * Stores the views the subclass has already located, in argument order; _localFieldCount goes to
   * the base class as the number of observed fields.
   */
  protected HolderArticleVideoHighlightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView duration, RelativeLayout durationLabel, ImageView image,
      PercentFrameLayout imageContainer, TextView label, RelativeLayout proLabel,
      RelativeLayout soundLabel, TextView title, RelativeLayout videoLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.durationLabel = durationLabel;
    this.image = image;
    this.imageContainer = imageContainer;
    this.label = label;
    this.proLabel = proLabel;
    this.soundLabel = soundLabel;
    this.title = title;
    this.videoLabel = videoLabel;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on a later pass rather than during this call.
   */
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
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static HolderArticleVideoHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderArticleVideoHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderArticleVideoHighlightBinding>inflateInternal(inflater, R.layout.holder_article_video_highlight, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets layout parameters only once a caller adds it
   * somewhere.
   */
  @NonNull
  public static HolderArticleVideoHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderArticleVideoHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderArticleVideoHighlightBinding>inflateInternal(inflater, R.layout.holder_article_video_highlight, null, false, component);
  }

  /**
   * Expects the root of a holder_article_video_highlight view tree; the result is cast to this
   * class.
   */
  public static HolderArticleVideoHighlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderArticleVideoHighlightBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HolderArticleVideoHighlightBinding)bind(component, view, R.layout.holder_article_video_highlight);
  }
}
