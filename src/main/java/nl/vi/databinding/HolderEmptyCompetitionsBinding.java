/*
 * Typed binding for the holder_empty_competitions layout. It carries a base item wrapper and a
 * view holder as bindable variables and exposes no child views. Every inflate and bind factory
 * resolves to that same layout, with the short overloads supplying the default binding component.
 * The setters are abstract and left to a subclass, and the getters hand back the last stored
 * values, null until set.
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

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.BaseItemWrapper;

public abstract class HolderEmptyCompetitionsBinding extends ViewDataBinding {
  @Bindable
  protected BaseItemWrapper mWrapper;

  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * The layout's root is its only view, so nothing beyond the base arguments is passed on.
   */
  protected HolderEmptyCompetitionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWrapper(@Nullable BaseItemWrapper wrapper);

  @Nullable
  public BaseItemWrapper getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static HolderEmptyCompetitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderEmptyCompetitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderEmptyCompetitionsBinding>inflateInternal(inflater, R.layout.holder_empty_competitions, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view stays detached and gets no parent layout parameters.
   */
  @NonNull
  public static HolderEmptyCompetitionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderEmptyCompetitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderEmptyCompetitionsBinding>inflateInternal(inflater, R.layout.holder_empty_competitions, null, false, component);
  }

  /**
   * The view must come from holder_empty_competitions for the cast in the overload below to
   * succeed.
   */
  @NonNull
  public static HolderEmptyCompetitionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderEmptyCompetitionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HolderEmptyCompetitionsBinding)bind(component, view, R.layout.holder_empty_competitions);
  }
}
