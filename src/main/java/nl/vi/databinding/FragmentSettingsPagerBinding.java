/*
 * Typed access to the settings pager layout: it keeps final references to the toolbar, the pager
 * and the two tab buttons, and holds a bindable SettingsPagerContract.View. Every static inflate
 * or bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_settings_pager, and the data binding component picks the concrete subclass.
 * Callers inflate or bind first, then call setView so that button clicks have a target.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import nl.vi.R;
import nl.vi.feature.my.settings.pager.SettingsPagerContract;

public abstract class FragmentSettingsPagerBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Button settingsAlerts;

  @NonNull
  public final Button settingsInterests;

  /**
   * Read by getView and by the subclass's click callbacks; only the subclass's setView writes it.
   */
  @Bindable
  protected SettingsPagerContract.View mView;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable local fields this binding
   * tracks; the view arguments arrive already cast by the subclass.
   */
  protected FragmentSettingsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar customToolbar, ViewPager pager, Button settingsAlerts, Button settingsInterests) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.pager = pager;
    this.settingsAlerts = settingsAlerts;
    this.settingsInterests = settingsInterests;
  }

  /**
   * The implementation stores the view, marks it dirty, notifies observers and requests a rebind.
   */
  public abstract void setView(@Nullable SettingsPagerContract.View view);

  @Nullable
  public SettingsPagerContract.View getView() {
    return mView;
  }

  @NonNull
  public static FragmentSettingsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with a null root, nothing is
    // attached.
    return ViewDataBinding.<FragmentSettingsPagerBinding>inflateInternal(inflater, R.layout.fragment_settings_pager,
      root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach give a detached tree with no parent layout params.
    return ViewDataBinding.<FragmentSettingsPagerBinding>inflateInternal(inflater, R.layout.fragment_settings_pager,
      null, false, component);
  }

  @NonNull
  public static FragmentSettingsPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_settings_pager, or the cast fails.
    return (FragmentSettingsPagerBinding)bind(component, view, R.layout.fragment_settings_pager);
  }
}
