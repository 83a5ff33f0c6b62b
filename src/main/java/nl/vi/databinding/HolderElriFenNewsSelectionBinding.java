/*
 * Holds the views of a news-selection card (body text, image and title) together with a selection
 * wrapper and a view holder, and provides static factories that either inflate the layout with its
 * binding or bind an existing view tree. The ViewDataBinding helpers create the concrete subclass
 * from the layout id, and that subclass implements the two abstract setters; the getters here
 * return the stored fields directly.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.grid.ElriFenNewsSelection;

/**
 * Views of holder_blue_conic_news_selection. The wrapper is typed ElriFenNewsSelection, not
 * BaseArticleW, so article wrappers cannot be set on this binding.
 */
public abstract class HolderElriFenNewsSelectionBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, as are image and title.
   */
  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Null until an implementation of setWrapper assigns it; getWrapper returns it unchanged.
   */
  @Bindable
  protected ElriFenNewsSelection mWrapper;

  /**
   * Uses the same BaseViewHolder type that the article bindings accept.
   */
  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * Receives the three views already located by the subclass, in the order body, image, title.
   */
  protected HolderElriFenNewsSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView body, ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.image = image;
    this.title = title;
  }

  /**
   * Abstract; getWrapper reads mWrapper directly, so it returns a value only once an
   * implementation assigns that field.
   */
  public abstract void setWrapper(@Nullable ElriFenNewsSelection wrapper);

  @Nullable
  public ElriFenNewsSelection getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  /**
   * Passes the default component to the four-argument form.
   */
  @NonNull
  public static HolderElriFenNewsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static HolderElriFenNewsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderElriFenNewsSelectionBinding>inflateInternal(inflater, R.layout.holder_blue_conic_news_selection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static HolderElriFenNewsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderElriFenNewsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderElriFenNewsSelectionBinding>inflateInternal(inflater, R.layout.holder_blue_conic_news_selection, null, false, component);
  }

  /**
   * Uses the default component; the view must be the root of a holder_blue_conic_news_selection
   * tree.
   */
  public static HolderElriFenNewsSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderElriFenNewsSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class result is cast to this type.
    return (HolderElriFenNewsSelectionBinding)bind(component, view, R.layout.holder_blue_conic_news_selection);
  }
}
