/*
 * Declares the view fields and the bound competition for the sheet_add_competition layout. It also
 * offers static factories that either inflate that layout or bind an existing view to it. A
 * concrete subclass supplies setCompetition and fills the fields from its mapped view array. The
 * fields are final and set once in the constructor, so they refer to the same views for the life
 * of the binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.model.ICompetition;

public abstract class SheetAddCompetitionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox addMatches;

  @NonNull
  public final CheckBox addToPersonal;

  @NonNull
  public final View divider;

  @NonNull
  public final Button done;

  @NonNull
  public final Group groupAddToPersonal;

  @NonNull
  public final TextView labelAdd;

  @NonNull
  public final TextView labelAddToPersonal;

  @NonNull
  public final ImageView logoHome;

  @NonNull
  public final FrameLayout showMyVi;

  @Bindable
  protected ICompetition mCompetition;

  /**
   * Views arrive in the order the subclass passes them; _localFieldCount goes on to
   * ViewDataBinding, and the subclass shown passes 0, observing no fields.
   */
  protected SheetAddCompetitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox addMatches, CheckBox addToPersonal, View divider, Button done,
      Group groupAddToPersonal, TextView labelAdd, TextView labelAddToPersonal, ImageView logoHome,
      FrameLayout showMyVi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMatches = addMatches;
    this.addToPersonal = addToPersonal;
    this.divider = divider;
    this.done = done;
    this.groupAddToPersonal = groupAddToPersonal;
    this.labelAdd = labelAdd;
    this.labelAddToPersonal = labelAddToPersonal;
    this.logoHome = logoHome;
    this.showMyVi = showMyVi;
  }

  public abstract void setCompetition(@Nullable ICompetition competition);

  @Nullable
  public ICompetition getCompetition() {
    return mCompetition;
  }

  @NonNull
  public static SheetAddCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetAddCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view takes its layout params from root but is not
    // added to it.
    return ViewDataBinding.<SheetAddCompetitionBinding>inflateInternal(inflater, R.layout.sheet_add_competition, root, attachToRoot, component);
  }

  @NonNull
  public static SheetAddCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetAddCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<SheetAddCompetitionBinding>inflateInternal(inflater, R.layout.sheet_add_competition, null, false, component);
  }

  @NonNull
  public static SheetAddCompetitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetAddCompetitionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is looked up against the sheet_add_competition layout id before the cast to this
    // type.
    return (SheetAddCompetitionBinding)bind(component, view, R.layout.sheet_add_competition);
  }
}
