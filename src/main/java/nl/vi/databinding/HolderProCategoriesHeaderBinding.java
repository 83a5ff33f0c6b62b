/*
 * Declares the typed binding for the holder_pro_categories_header layout. It keeps a wrapper and a
 * view holder as bindable fields, exposes getters for them, and leaves the setters to a subclass.
 * Every static inflate and bind factory ends in a ViewDataBinding call with this layout id, and
 * the shorter overloads fill in DataBindingUtil's default component.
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

public abstract class HolderProCategoriesHeaderBinding extends ViewDataBinding {
  /**
   * Returned by getWrapper and stays null until a subclass setter assigns it.
   */
  @Bindable
  protected BaseItemWrapper mWrapper;

  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * The local field count goes straight to ViewDataBinding; the subclass passes 0 because it
   * observes no observable fields.
   */
  protected HolderProCategoriesHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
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

  @NonNull
  public static HolderProCategoriesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut for the four-argument form that uses the component set as default on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProCategoriesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<HolderProCategoriesHeaderBinding>inflateInternal(inflater, R.layout.holder_pro_categories_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HolderProCategoriesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProCategoriesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false, the root is neither attached nor given layout parameters from
    // a parent, so the caller must add it to a container itself.
    return ViewDataBinding.<HolderProCategoriesHeaderBinding>inflateInternal(inflater, R.layout.holder_pro_categories_header, null, false, bindingComponent);
  }

  @NonNull
  public static HolderProCategoriesHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProCategoriesHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view is the root of a holder_pro_categories_header layout.
    return (HolderProCategoriesHeaderBinding)bind(bindingComponent, view, R.layout.holder_pro_categories_header);
  }
}
