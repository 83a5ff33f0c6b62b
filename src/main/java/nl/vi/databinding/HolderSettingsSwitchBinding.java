/*
 * Declares the typed binding for a settings switch row. It exposes the CheckBox with id
 * notifications and keeps the wrapper and holder variables. Static factories either inflate
 * R.layout.holder_settings_switch or bind an existing view, and each casts the result to this
 * type.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.SettingsSwitchW;

public abstract class HolderSettingsSwitchBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox notifications;

  @Bindable
  protected SettingsSwitchW mWrapper;

  @Bindable
  protected BaseViewHolder mHolder;

  protected HolderSettingsSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox notifications) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notifications = notifications;
  }

  /**
   * Abstract because the subclass must also raise a dirty bit and request a rebind.
   */
  public abstract void setWrapper(@Nullable SettingsSwitchW Wrapper);

  @Nullable
  public SettingsSwitchW getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder Holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static HolderSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is false, a non-null root is used only for layout params.
    return (HolderSettingsSwitchBinding)ViewDataBinding.<HolderSettingsSwitchBinding>inflateInternal(inflater, R.layout.holder_settings_switch, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HolderSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is passed, so the root gets no parent layout params.
    return (HolderSettingsSwitchBinding)ViewDataBinding.<HolderSettingsSwitchBinding>inflateInternal(inflater, R.layout.holder_settings_switch, null, false, bindingComponent);
  }

  @NonNull
  public static HolderSettingsSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSettingsSwitchBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects which binding class is built for this view.
    return (HolderSettingsSwitchBinding)bind(bindingComponent, view, R.layout.holder_settings_switch);
  }
}
