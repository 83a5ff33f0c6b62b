/*
 * Declares the binding for a coach selection row that exposes no view fields, only a bindable
 * SelectionCoachListItemW wrapper and a BaseViewHolder holder whose setters are left to a
 * subclass. Static inflate and bind helpers target holder_selection_coach_list_item. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads that
 * take one.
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
import nl.vi.shared.wrapper.SelectionCoachListItemW;

public abstract class HolderSelectionCoachListItemBinding extends ViewDataBinding {
  @Bindable
  protected SelectionCoachListItemW mWrapper;

  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * No views are handed up, so the constructor only forwards the component, root and local field
   * count to ViewDataBinding.
   */
  protected HolderSelectionCoachListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWrapper(@Nullable SelectionCoachListItemW Wrapper);

  /**
   * Returns the stored wrapper as the subclass setter left it; it is null until one is set.
   */
  @Nullable
  public SelectionCoachListItemW getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder Holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static HolderSelectionCoachListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSelectionCoachListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderSelectionCoachListItemBinding>inflateInternal(inflater, R.layout.holder_selection_coach_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HolderSelectionCoachListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSelectionCoachListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller adds the root view to a hierarchy.
    return ViewDataBinding.<HolderSelectionCoachListItemBinding>inflateInternal(inflater, R.layout.holder_selection_coach_list_item, null, false, component);
  }

  public static HolderSelectionCoachListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderSelectionCoachListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result for this layout id is cast to this type.
    return (HolderSelectionCoachListItemBinding)bind(component, view, R.layout.holder_selection_coach_list_item);
  }
}
