/*
 * Declares the views and the bound match for the sheet_add_match layout, with static inflate and
 * bind factories that all use that layout id. A subclass implements setMatch and passes the views
 * to the constructor in parameter order. getMatch returns whatever was last stored.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.model.IMatch;

public abstract class SheetAddMatchBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyText;

  @NonNull
  public final View center;

  @NonNull
  public final Button done;

  @NonNull
  public final ImageView logoAway;

  @NonNull
  public final ImageView logoHome;

  @NonNull
  public final CheckBox notifications;

  @NonNull
  public final FrameLayout showMyVi;

  @Bindable
  protected IMatch mMatch;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored once in a
   * final field.
   */
  protected SheetAddMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyText, View center, Button done, ImageView logoAway, ImageView logoHome,
      CheckBox notifications, FrameLayout showMyVi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
    this.center = center;
    this.done = done;
    this.logoAway = logoAway;
    this.logoHome = logoHome;
    this.notifications = notifications;
    this.showMyVi = showMyVi;
  }

  public abstract void setMatch(@Nullable IMatch match);

  @Nullable
  public IMatch getMatch() {
    return mMatch;
  }

  @NonNull
  public static SheetAddMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetAddMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<SheetAddMatchBinding>inflateInternal(inflater, R.layout.sheet_add_match, root, attachToRoot, component);
  }

  @NonNull
  public static SheetAddMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetAddMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must place the root view.
    return ViewDataBinding.<SheetAddMatchBinding>inflateInternal(inflater, R.layout.sheet_add_match, null, false, component);
  }

  @NonNull
  public static SheetAddMatchBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetAddMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is looked up against the sheet_add_match layout id before the cast.
    return (SheetAddMatchBinding)bind(component, view, R.layout.sheet_add_match);
  }
}
