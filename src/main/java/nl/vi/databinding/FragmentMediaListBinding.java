/*
 * Declares the typed binding for the fragment_media_list layout: four final view references
 * (toolbar, recycler, refresh layout, divider) and three bindable values (view, presenter and
 * selected category). The getters return the protected fields, and the setters are abstract, so a
 * subclass decides how each change is stored and rebound. Static inflate and bind methods create
 * or attach an instance for this layout. The short overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take a component.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import nl.vi.R;
import nl.vi.feature.media.list.MediaListContract;
import nl.vi.model.ICategory;

public abstract class FragmentMediaListBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerRefreshLayout refreshLayout;

  @NonNull
  public final View toolbarDivider;

  /**
   * Protected so a subclass's setter can write it; the getter below only reads it.
   */
  @Bindable
  protected MediaListContract.View mView;

  @Bindable
  protected MediaListContract.Presenter mPresenter;

  @Bindable
  protected ICategory mSelectedCategory;

  /**
   * Stores the views as given; _localFieldCount goes to the base class as the number of observable
   * fields the subclass tracks.
   */
  protected FragmentMediaListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar customToolbar, RecyclerView recycler, RecyclerRefreshLayout refreshLayout,
      View toolbarDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.toolbarDivider = toolbarDivider;
  }

  public abstract void setView(@Nullable MediaListContract.View view);

  @Nullable
  public MediaListContract.View getView() {
    return mView;
  }

  public abstract void setPresenter(@Nullable MediaListContract.Presenter presenter);

  @Nullable
  public MediaListContract.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * The getter returns whatever the subclass last stored, or null before any call.
   */
  public abstract void setSelectedCategory(@Nullable ICategory selectedCategory);

  @Nullable
  public ICategory getSelectedCategory() {
    return mSelectedCategory;
  }

  @NonNull
  public static FragmentMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on fragment_media_list producing this binding type.
    return (FragmentMediaListBinding)ViewDataBinding.<FragmentMediaListBinding>inflateInternal(inflater, R.layout.fragment_media_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, passing a null root and attachToRoot false.
    return (FragmentMediaListBinding)ViewDataBinding.<FragmentMediaListBinding>inflateInternal(inflater, R.layout.fragment_media_list, null, false, bindingComponent);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentMediaListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMediaListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentMediaListBinding)bind(bindingComponent, view, R.layout.fragment_media_list);
  }
}
