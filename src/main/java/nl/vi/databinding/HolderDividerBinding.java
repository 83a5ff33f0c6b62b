/*
 * Typed binding for the holder_divider layout. It exposes the divider view and carries a single
 * bindable divider wrapper. All inflate and bind overloads resolve to that layout, with the
 * shorter ones supplying the default binding component. The concrete subclass implements
 * setWrapper, and getWrapper returns the last stored wrapper, null until set.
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
import nl.vi.shared.wrapper.DividerW;

public abstract class HolderDividerBinding extends ViewDataBinding {
  @Bindable
  protected DividerW mWrapper;

  /**
   * This view is handed to the constructor from the inflated layout, so it is non-null afterwards.
   */
  @NonNull
  public final View divider;

  protected HolderDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }

  public abstract void setWrapper(@Nullable DividerW wrapper);

  @Nullable
  public DividerW getWrapper() {
    return mWrapper;
  }

  /**
   * attachToRoot true adds the divider to root; false uses root only for layout parameters.
   */
  @NonNull
  public static HolderDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderDividerBinding>inflateInternal(inflater, R.layout.holder_divider, root, attachToRoot, component);
  }

  @NonNull
  public static HolderDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderDividerBinding>inflateInternal(inflater, R.layout.holder_divider, null, false, component);
  }

  /**
   * The view must come from holder_divider for the cast in the overload below to succeed.
   */
  @NonNull
  public static HolderDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderDividerBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderDividerBinding)bind(component, view, R.layout.holder_divider);
  }
}
