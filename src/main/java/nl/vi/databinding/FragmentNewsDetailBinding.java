/*
 * Abstract binding for the news detail layout: it exposes the toolbar, loading bar, toolbar
 * container, an ObservableWebView and an included offline binding, plus one bindable article item.
 * setItem is abstract and getItem returns the protected field. The static inflate and bind
 * overloads fill in DataBindingUtil's default component and resolve R.layout.fragment_news_detail
 * through ViewDataBinding.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.model.IArticle;
import nl.vi.shared.widget.ObservableWebView;

public abstract class FragmentNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final ProgressBar loading;

  /**
   * Binding of the included holder_offline layout. The subclass registers it as a contained
   * binding and passes invalidation, the lifecycle owner and pending-state checks on to it.
   */
  @NonNull
  public final HolderOfflineBinding offline;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final ObservableWebView webview;

  /**
   * Held for callers through getItem; the subclass's binding pass never reads it.
   */
  @Bindable
  protected IArticle mItem;

  /**
   * The subclass passes 1 local field, used to observe the offline binding.
   */
  protected FragmentNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar customToolbar, ProgressBar loading, HolderOfflineBinding offline,
      LinearLayout toolbarContainer, ObservableWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.loading = loading;
    this.offline = offline;
    this.toolbarContainer = toolbarContainer;
    this.webview = webview;
  }

  public abstract void setItem(@Nullable IArticle item);

  @Nullable
  public IArticle getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for its root view.
    return ViewDataBinding.<FragmentNewsDetailBinding>inflateInternal(inflater, R.layout.fragment_news_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<FragmentNewsDetailBinding>inflateInternal(inflater, R.layout.fragment_news_detail, null, false, component);
  }

  public static FragmentNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the view must come from fragment_news_detail for
    // this cast to hold.
    return (FragmentNewsDetailBinding)bind(component, view, R.layout.fragment_news_detail);
  }
}
