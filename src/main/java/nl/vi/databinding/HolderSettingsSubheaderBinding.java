/*
 * Declares the typed binding for a settings subheader row. It exposes the container LinearLayout
 * and the date TextView and keeps the wrapper and holder variables. Static factories either
 * inflate R.layout.holder_settings_subheader or bind an existing view. The concrete subclass
 * supplies the setters and decides which views change.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.SettingsSubHeaderW;

public abstract class HolderSettingsSubheaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView date;

  @Bindable
  protected SettingsSubHeaderW mWrapper;

  @Bindable
  protected BaseViewHolder mHolder;

  protected HolderSettingsSubheaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView date) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.date = date;
  }

  /**
   * Abstract so the subclass can both store the value and mark the binding dirty.
   */
  public abstract void setWrapper(@Nullable SettingsSubHeaderW Wrapper);

  @Nullable
  public SettingsSubHeaderW getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder Holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static HolderSettingsSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSettingsSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, a non-null root only provides layout params.
    return (HolderSettingsSubheaderBinding)ViewDataBinding.<HolderSettingsSubheaderBinding>inflateInternal(inflater, R.layout.holder_settings_subheader, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HolderSettingsSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSettingsSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so no parent layout params are applied.
    return (HolderSettingsSubheaderBinding)ViewDataBinding.<HolderSettingsSubheaderBinding>inflateInternal(inflater, R.layout.holder_settings_subheader, null, false, bindingComponent);
  }

  @NonNull
  public static HolderSettingsSubheaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSettingsSubheaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view already inflated from this layout, with the layout id choosing the binding
    // class.
    return (HolderSettingsSubheaderBinding)bind(bindingComponent, view, R.layout.holder_settings_subheader);
  }
}
