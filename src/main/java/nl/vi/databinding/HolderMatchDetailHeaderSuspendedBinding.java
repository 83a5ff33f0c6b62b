/*
 * Declares the binding contract for the suspended-match header layout. It exposes public
 * references to the layout's views and three bindable variables (a match, a match-detail view
 * callback and a float factor), whose setters a concrete subclass must implement. The static
 * inflate and bind methods either create an instance for
 * R.layout.holder_match_detail_header_suspended or attach one to an existing view. They use
 * DataBindingUtil's default component unless a component is passed. Callers keep the returned
 * binding and set its variables, and the subclass turns those values into view updates.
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
 * The view fields are final and fixed at construction. The protected m-prefixed variables hold the
 * last values given to the setters and are returned as-is by the getters.
 */
public abstract class HolderMatchDetailHeaderSuspendedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView logoAway;

  @NonNull
  public final ImageView logoHome;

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

  @Bindable
  protected float mFactor;

  @Bindable
  protected IMatch mMatch;

  @Bindable
  protected MatchDetailContract.View mView;

  /**
   * Receives views that were already located in the inflated hierarchy and stores them.
   * _localFieldCount is the number of observed fields, handed on to ViewDataBinding.
   */
  protected HolderMatchDetailHeaderSuspendedBinding(Object _bindingComponent, View _root,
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

  public abstract void setView(@Nullable MatchDetailContract.View view);

  @Nullable
  public MatchDetailContract.View getView() {
    return mView;
  }

  public abstract void setMatch(@Nullable IMatch match);

  @Nullable
  public IMatch getMatch() {
    return mMatch;
  }

  /**
   * Abstract, so the subclass decides whether a new factor marks anything for rebinding.
   */
  public abstract void setFactor(float factor);

  public float getFactor() {
    return mFactor;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the inflated view is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static HolderMatchDetailHeaderSuspendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation, but with an explicit component, which inflateInternal hands to the binding it
   * creates for this layout id.
   */
  @NonNull
  @Deprecated
  public static HolderMatchDetailHeaderSuspendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderMatchDetailHeaderSuspendedBinding>inflateInternal(inflater, R.layout.holder_match_detail_header_suspended, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, using the default component.
   */
  @NonNull
  public static HolderMatchDetailHeaderSuspendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMatchDetailHeaderSuspendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderMatchDetailHeaderSuspendedBinding>inflateInternal(inflater, R.layout.holder_match_detail_header_suspended, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static HolderMatchDetailHeaderSuspendedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderMatchDetailHeaderSuspendedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from holder_match_detail_header_suspended, whose layout id is
    // passed along.
    return (HolderMatchDetailHeaderSuspendedBinding)bind(component, view, R.layout.holder_match_detail_header_suspended);
  }
}
