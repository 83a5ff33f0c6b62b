/*
 * Declares the binding type for the played-match header. It has the same views and variables as
 * the live header except for the minute text. It holds typed view references plus the factor,
 * match and view-callback variables, and its static factories inflate or bind the
 * holder_match_detail_header_played layout. A subclass fills the view fields through the protected
 * constructor and implements the three setters.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.feature.stats.match.detail.MatchDetailContract;
import nl.vi.model.IMatch;

/**
 * Callers keep this abstract type; the concrete subclass decides how each variable reaches the
 * views.
 */
public abstract class HolderMatchDetailHeaderPlayedBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never null, so direct access needs no checks.
   */
  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final TextView date;

  /**
   * Logo views are exposed so callers can reach them directly; tap handling depends on the
   * subclass.
   */
  @NonNull
  public final ImageView logoAway;

  @NonNull
  public final ImageView logoHome;

  /**
   * Score views are separate per side and hold text, so any number shown must be turned into a
   * string before display.
   */
  @NonNull
  public final TextView scoreAway;

  @NonNull
  public final TextView scoreHome;

  @NonNull
  public final TextView teamAway;

  @NonNull
  public final RelativeLayout teamAwayContainer;

  @NonNull
  public final TextView teamAwayShort;

  @NonNull
  public final TextView teamHome;

  @NonNull
  public final RelativeLayout teamHomeContainer;

  @NonNull
  public final TextView teamHomeShort;

  @NonNull
  public final RelativeLayout toolbarHeight;

  /**
   * Bindable state stays here for the getters, while the subclass setters control whether a change
   * triggers a rebind.
   */
  @Bindable
  protected float mFactor;

  @Bindable
  protected IMatch mMatch;

  @Bindable
  protected MatchDetailContract.View mView;

  /**
   * The subclass must pass the views in this exact order; swapping two views of the same type
   * would compile but bind data to the wrong widget.
   */
  protected HolderMatchDetailHeaderPlayedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout centerContainer, TextView date, ImageView logoAway,
      ImageView logoHome, TextView scoreAway, TextView scoreHome, TextView teamAway,
      RelativeLayout teamAwayContainer, TextView teamAwayShort, TextView teamHome,
      RelativeLayout teamHomeContainer, TextView teamHomeShort, RelativeLayout toolbarHeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerContainer = centerContainer;
    this.date = date;
    this.logoAway = logoAway;
    this.logoHome = logoHome;
    this.scoreAway = scoreAway;
    this.scoreHome = scoreHome;
    this.teamAway = teamAway;
    this.teamAwayContainer = teamAwayContainer;
    this.teamAwayShort = teamAwayShort;
    this.teamHome = teamHome;
    this.teamHomeContainer = teamHomeContainer;
    this.teamHomeShort = teamHomeShort;
    this.toolbarHeight = toolbarHeight;
  }

  /**
   * The subclass decides whether a new factor updates any view.
   */
  public abstract void setFactor(float factor);

  public float getFactor() {
    return mFactor;
  }

  /**
   * A null match is allowed.
   */
  public abstract void setMatch(@Nullable IMatch match);

  @Nullable
  public IMatch getMatch() {
    return mMatch;
  }

  /**
   * The view is the target for team-click events; a null value leaves taps with no receiver.
   */
  public abstract void setView(@Nullable MatchDetailContract.View view);

  @Nullable
  public MatchDetailContract.View getView() {
    return mView;
  }

  /**
   * Uses the default binding component and inflates the played header layout.
   */
  @NonNull
  public static HolderMatchDetailHeaderPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMatchDetailHeaderPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the usual LayoutInflater meaning for the given parent.
    return ViewDataBinding.<HolderMatchDetailHeaderPlayedBinding>inflateInternal(inflater, R.layout.holder_match_detail_header_played, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied.
   */
  @NonNull
  public static HolderMatchDetailHeaderPlayedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMatchDetailHeaderPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderMatchDetailHeaderPlayedBinding>inflateInternal(inflater, R.layout.holder_match_detail_header_played, null, false, component);
  }

  /**
   * Binds an existing view expected to be the root of the played header layout.
   */
  public static HolderMatchDetailHeaderPlayedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderMatchDetailHeaderPlayedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed on this layout's id.
    return (HolderMatchDetailHeaderPlayedBinding)bind(component, view, R.layout.holder_match_detail_header_played);
  }
}
