/*
 * Declares the views and the two bindable variables of the article list item layout, together with
 * static factories that build a binding for R.layout.holder_article_list_item. The title has two
 * TextViews, titleBold and titleRegular, and the image sits in a RelativeLayout container.
 * Subclasses implement setWrapper and setHolder, and the getters hand back whatever those setters
 * stored. Each inflate and bind overload ends in a ViewDataBinding helper with the same layout id,
 * falling back to the default binding component.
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

public abstract class HolderArticleListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout proLabel;

  @NonNull
  public final RelativeLayout soundLabel;

  @NonNull
  public final TextView titleBold;

  @NonNull
  public final TextView titleRegular;

  @NonNull
  public final RelativeLayout videoLabel;

  @Bindable
  protected BaseArticleW mWrapper;

  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * View references are set once here and never reassigned; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected HolderArticleListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, RelativeLayout imageContainer, TextView label,
      RelativeLayout proLabel, RelativeLayout soundLabel, TextView titleBold,
      TextView titleRegular, RelativeLayout videoLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageContainer = imageContainer;
    this.label = label;
    this.proLabel = proLabel;
    this.soundLabel = soundLabel;
    this.titleBold = titleBold;
    this.titleRegular = titleRegular;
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
  public static HolderArticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderArticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderArticleListItemBinding>inflateInternal(inflater, R.layout.holder_article_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HolderArticleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout parameters reach the root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderArticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderArticleListItemBinding>inflateInternal(inflater, R.layout.holder_article_list_item, null, false, component);
  }

  public static HolderArticleListItemBinding bind(@NonNull View view) {
    // Wraps an already inflated view, which is expected to come from holder_article_list_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderArticleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderArticleListItemBinding)bind(component, view, R.layout.holder_article_list_item);
  }
}
