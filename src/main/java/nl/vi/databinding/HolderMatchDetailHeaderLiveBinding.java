/*
 * Declares the binding type for the live-match header layout. It holds typed references to the
 * layout's views and three bindable variables: a float factor, the match, and the match-detail
 * view callback. Instances are built only through the static inflate and bind factories, which
 * resolve to the holder_match_detail_header_live layout. A concrete subclass fills the view fields
 * through the protected constructor and implements the setters that push data into those views.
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
 * Callers keep this abstract type while the subclass decides how setting a variable updates the
 * views.
 */
public abstract class HolderMatchDetailHeaderLiveBinding extends ViewDataBinding {
  /**
   * Each view reference is final and assigned once in the constructor, so code may read these
   * fields directly without null checks.
   */
  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView logoAway;

  @NonNull
  public final ImageView logoHome;

  /**
   * The minute view is what sets this header apart from the played-match header, which has the
   * same views except this one.
   */
  @NonNull
  public final TextView minute;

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
   * Bindable state lives here so the getters below can return it, while the subclass setters
   * decide whether a change schedules a rebind.
   */
  @Bindable
  protected float mFactor;

  @Bindable
  protected IMatch mMatch;

  @Bindable
  protected MatchDetailContract.View mView;

  /**
   * The subclass must pass the views in exactly this parameter order; swapping two views of the
   * same type would compile but bind data to the wrong widget.
   */
  protected HolderMatchDetailHeaderLiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout centerContainer, TextView date, ImageView logoAway,
      ImageView logoHome, TextView minute, TextView scoreAway, TextView scoreHome,
      TextView teamAway, RelativeLayout teamAwayContainer, TextView teamAwayShort,
      TextView teamHome, RelativeLayout teamHomeContainer, TextView teamHomeShort,
      RelativeLayout toolbarHeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerContainer = centerContainer;
    this.date = date;
    this.logoAway = logoAway;
    this.logoHome = logoHome;
    this.minute = minute;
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
   * The subclass decides whether a new factor triggers any view update.
   */
  public abstract void setFactor(float factor);

  public float getFactor() {
    return mFactor;
  }

  /**
   * A null match is allowed and leaves the bound texts empty or at their defaults.
   */
  public abstract void setMatch(@Nullable IMatch match);

  @Nullable
  public IMatch getMatch() {
    return mMatch;
  }

  /**
   * The view receives team-click events; a null value makes those taps do nothing.
   */
  public abstract void setView(@Nullable MatchDetailContract.View view);

  @Nullable
  public MatchDetailContract.View getView() {
    return mView;
  }

  /**
   * Uses the default binding component, so callers need not supply one.
   */
  @NonNull
  public static HolderMatchDetailHeaderLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMatchDetailHeaderLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed header layout and wraps it in this binding; attachToRoot follows the
    // usual LayoutInflater meaning.
    return ViewDataBinding.<HolderMatchDetailHeaderLiveBinding>inflateInternal(inflater, R.layout.holder_match_detail_header_live, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout parameters are applied to the root view.
   */
  @NonNull
  public static HolderMatchDetailHeaderLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMatchDetailHeaderLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false leaves the returned root view detached for the
    // caller to add.
    return ViewDataBinding.<HolderMatchDetailHeaderLiveBinding>inflateInternal(inflater, R.layout.holder_match_detail_header_live, null, false, component);
  }

  /**
   * Binds an already inflated view, which is expected to be the root of this header layout.
   */
  public static HolderMatchDetailHeaderLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderMatchDetailHeaderLiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed on this header's layout id.
    return (HolderMatchDetailHeaderLiveBinding)bind(component, view, R.layout.holder_match_detail_header_live);
  }
}
