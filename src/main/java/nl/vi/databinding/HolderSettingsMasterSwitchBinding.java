/*
 * Declares the typed binding for the master switch row. It exposes the CheckBox with id
 * notifications, keeps the wrapper and holder variables, and offers static factories. These
 * factories either inflate R.layout.holder_settings_master_switch or bind an already inflated
 * view, each returning the concrete binding cast to this type.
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
import nl.vi.shared.wrapper.SettingsMasterSwitchW;

public abstract class HolderSettingsMasterSwitchBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox notifications;

  @Bindable
  protected SettingsMasterSwitchW mWrapper;

  @Bindable
  protected BaseViewHolder mHolder;

  protected HolderSettingsMasterSwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox notifications) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notifications = notifications;
  }

  /**
   * Left abstract because storing the value must also raise a dirty bit and request a rebind,
   * which the subclass does.
   */
  public abstract void setWrapper(@Nullable SettingsMasterSwitchW Wrapper);

  @Nullable
  public SettingsMasterSwitchW getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder Holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static HolderSettingsMasterSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSettingsMasterSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false and a non-null root, the root only supplies layout params to the
    // inflated row.
    return (HolderSettingsMasterSwitchBinding)ViewDataBinding.<HolderSettingsMasterSwitchBinding>inflateInternal(inflater, R.layout.holder_settings_master_switch, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HolderSettingsMasterSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSettingsMasterSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the inflated root gets no layout params from one.
    return (HolderSettingsMasterSwitchBinding)ViewDataBinding.<HolderSettingsMasterSwitchBinding>inflateInternal(inflater, R.layout.holder_settings_master_switch, null, false, bindingComponent);
  }

  @NonNull
  public static HolderSettingsMasterSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSettingsMasterSwitchBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the binding lookup which binding class to create for the view.
    return (HolderSettingsMasterSwitchBinding)bind(bindingComponent, view, R.layout.holder_settings_master_switch);
  }
}
