/*
 * Declares the fifteen views and the bound team of the sheet_add_team layout, with static
 * factories that inflate that layout or bind an existing view to it. setTeam is abstract, so a
 * concrete subclass must store the team and schedule the view updates. getTeam only returns the
 * stored field. Every view field is final and assigned once in the constructor from its arguments.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.model.ITeam;

public abstract class SheetAddTeamBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox addMatches;

  @NonNull
  public final CheckBox addToPersonal;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final Button done;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to each view it references.
   */
  @NonNull
  public final Group groupAddToPersonal;

  @NonNull
  public final TextView labelAddMatches;

  @NonNull
  public final TextView labelAddToPersonal;

  @NonNull
  public final ImageView logoHome;

  @NonNull
  public final TextView matchAlertsTitle;

  @NonNull
  public final CheckBox matchNotifications;

  @NonNull
  public final CheckBox newsAlerts;

  @NonNull
  public final TextView newsAlertsTitle;

  @Bindable
  protected ITeam mTeam;

  /**
   * Arguments must come in exactly this order; several View and CheckBox parameters sit side by
   * side, so a swap would still compile.
   */
  protected SheetAddTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox addMatches, CheckBox addToPersonal, TextView bodyText, View divider1, View divider2,
      View divider3, Button done, Group groupAddToPersonal, TextView labelAddMatches,
      TextView labelAddToPersonal, ImageView logoHome, TextView matchAlertsTitle,
      CheckBox matchNotifications, CheckBox newsAlerts, TextView newsAlertsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMatches = addMatches;
    this.addToPersonal = addToPersonal;
    this.bodyText = bodyText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.done = done;
    this.groupAddToPersonal = groupAddToPersonal;
    this.labelAddMatches = labelAddMatches;
    this.labelAddToPersonal = labelAddToPersonal;
    this.logoHome = logoHome;
    this.matchAlertsTitle = matchAlertsTitle;
    this.matchNotifications = matchNotifications;
    this.newsAlerts = newsAlerts;
    this.newsAlertsTitle = newsAlertsTitle;
  }

  public abstract void setTeam(@Nullable ITeam team);

  @Nullable
  public ITeam getTeam() {
    return mTeam;
  }

  @NonNull
  public static SheetAddTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetAddTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the binding for sheet_add_team; root supplies layout params and, if attachToRoot is
    // true, also becomes the parent.
    return ViewDataBinding.<SheetAddTeamBinding>inflateInternal(inflater, R.layout.sheet_add_team, root, attachToRoot, component);
  }

  @NonNull
  public static SheetAddTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetAddTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<SheetAddTeamBinding>inflateInternal(inflater, R.layout.sheet_add_team, null, false, component);
  }

  @NonNull
  public static SheetAddTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetAddTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is looked up against the sheet_add_team layout id before the cast to this type.
    return (SheetAddTeamBinding)bind(component, view, R.layout.sheet_add_team);
  }
}
