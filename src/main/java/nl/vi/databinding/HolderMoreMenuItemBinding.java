/*
 * Describes a menu item row whose layout, holder_more_menu_item, exposes no view fields. Only the
 * MoreMenuItemW wrapper and the BaseViewHolder are bindable, with abstract setters for a subclass
 * to implement and getters over the protected fields. Static inflate and bind factories create or
 * attach the binding for that layout, using the default binding component unless one is given.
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
import nl.vi.shared.wrapper.MoreMenuItemW;

public abstract class HolderMoreMenuItemBinding extends ViewDataBinding {
  @Bindable
  protected MoreMenuItemW mWrapper;

  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * No views are passed in, so any access to the row's views has to go through the binding's root
   * view.
   */
  protected HolderMoreMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWrapper(@Nullable MoreMenuItemW wrapper);

  @Nullable
  public MoreMenuItemW getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static HolderMoreMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMoreMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path resolves holder_more_menu_item here; root and attachToRoot keep their
    // usual LayoutInflater meaning.
    return ViewDataBinding.<HolderMoreMenuItemBinding>inflateInternal(inflater, R.layout.holder_more_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static HolderMoreMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMoreMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the resulting view to a
    // container.
    return ViewDataBinding.<HolderMoreMenuItemBinding>inflateInternal(inflater, R.layout.holder_more_menu_item, null, false, component);
  }

  public static HolderMoreMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderMoreMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view instead of inflating one; the cast assumes the view came from
    // holder_more_menu_item.
    return (HolderMoreMenuItemBinding)bind(component, view, R.layout.holder_more_menu_item);
  }
}
