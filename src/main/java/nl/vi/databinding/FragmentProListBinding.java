/*
 * Exposes the fragment_pro_list layout's RecyclerView and RecyclerRefreshLayout, and holds two
 * bindable variables: a ProListContract.View and a ProListContract.Presenter. Instances come from
 * inflate, which ends in ViewDataBinding.inflateInternal with that layout id, or from bind on an
 * existing view. Overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * setters are abstract, so how a new value reaches the layout is left to the subclass, while the
 * getters read the protected fields directly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import nl.vi.R;
import nl.vi.feature.pro.list.ProListContract;

public abstract class FragmentProListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerRefreshLayout refreshLayout;

  /**
   * Protected so the subclass setters can write it. It stays null until setView or setVariable
   * supplies a value.
   */
  @Bindable
  protected ProListContract.View mView;

  @Bindable
  protected ProListContract.Presenter mPresenter;

  protected FragmentProListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, RecyclerRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract, so the subclass decides whether setting the value marks the binding dirty.
   */
  public abstract void setView(@Nullable ProListContract.View view);

  @Nullable
  public ProListContract.View getView() {
    return mView;
  }

  public abstract void setPresenter(@Nullable ProListContract.Presenter presenter);

  @Nullable
  public ProListContract.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentProListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows the same inflateInternal path as the other overloads; only root and attachToRoot
    // differ.
    return ViewDataBinding.<FragmentProListBinding>inflateInternal(inflater, R.layout.fragment_pro_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProListBinding>inflateInternal(inflater, R.layout.fragment_pro_list, null, false, component);
  }

  public static FragmentProListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_pro_list.
    return (FragmentProListBinding)bind(component, view, R.layout.fragment_pro_list);
  }
}
