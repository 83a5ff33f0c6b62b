/*
 * Declares the binding type for the holder_article_date_header layout. It exposes one TextView for
 * the date and holds two bindable values, a date-header wrapper and a view holder, whose setters a
 * subclass supplies. The inflate and bind overloads all end in the library's inflateInternal or
 * bind with this layout id. Overloads without a component use DataBindingUtil's default one.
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

import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.ArticleDateHeaderW;

public abstract class HolderArticleDateHeaderBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Final, and set once by the constructor from the mapped views.
   */
  @NonNull
  public final TextView date;

  @Bindable
  protected ArticleDateHeaderW mWrapper;

  @Bindable
  protected BaseViewHolder mHolder;

  protected HolderArticleDateHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
  }

  /**
   * Implementations store the value into mWrapper, which getWrapper returns as is.
   */
  public abstract void setWrapper(@Nullable ArticleDateHeaderW wrapper);

  @Nullable
  public ArticleDateHeaderW getWrapper() {
    return mWrapper;
  }

  /**
   * Implementations store the value into mHolder, read back by getHolder.
   */
  public abstract void setHolder(@Nullable BaseViewHolder holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static HolderArticleDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, or whether root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderArticleDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderArticleDateHeaderBinding>inflateInternal(inflater, nl.vi.R.layout.holder_article_date_header, root, attachToRoot, component);
  }

  @NonNull
  public static HolderArticleDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderArticleDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view, which the caller must attach.
    return ViewDataBinding.<HolderArticleDateHeaderBinding>inflateInternal(inflater, nl.vi.R.layout.holder_article_date_header, null, false, component);
  }

  @NonNull
  public static HolderArticleDateHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderArticleDateHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding the library builds, so the view should come from
    // holder_article_date_header.
    return (HolderArticleDateHeaderBinding)bind(component, view, nl.vi.R.layout.holder_article_date_header);
  }
}
