/*
 * Declares the header layout for a cancelled match as a set of typed view handles plus three
 * bindable values: a match, a click target and a float. The static inflate and bind factories hand
 * the layout id holder_match_detail_header_cancelled to the data-binding library, which returns
 * the concrete subclass. Callers then supply the match and the view through the abstract setters.
 * The getters return the protected fields those setters write. The non-deprecated factories pass
 * DataBindingUtil's default component into the deprecated variants that take an explicit
 * component.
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
 * A subclass must pass every view in the order the constructor declares them. Each view is kept in
 * a public final field, so callers reach it directly once the binding exists.
 */
public abstract class HolderMatchDetailHeaderCancelledBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView logoAway;

  @NonNull
  public final ImageView logoHome;

  @NonNull
  public final TextView status;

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
   * Receives team-logo clicks. While it is null, the click handlers in the subclass do nothing.
   */
  @Bindable
  protected MatchDetailContract.View mView;

  /**
   * Every text, logo and visibility value in the header is derived from this match when the
   * bindings run.
   */
  @Bindable
  protected IMatch mMatch;

  @Bindable
  protected float mFactor;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the cancelled
   * header's subclass passes 0.
   */
  protected HolderMatchDetailHeaderCancelledBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout centerContainer, TextView date, ImageView logoAway,
      ImageView logoHome, TextView status, TextView teamAway, RelativeLayout teamAwayContainer,
      TextView teamAwayShort, TextView teamHome, RelativeLayout teamHomeContainer,
      TextView teamHomeShort, RelativeLayout toolbarHeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerContainer = centerContainer;
    this.date = date;
    this.logoAway = logoAway;
    this.logoHome = logoHome;
    this.status = status;
    this.teamAway = teamAway;
    this.teamAwayContainer = teamAwayContainer;
    this.teamAwayShort = teamAwayShort;
    this.teamHome = teamHome;
    this.teamHomeContainer = teamHomeContainer;
    this.teamHomeShort = teamHomeShort;
    this.toolbarHeight = toolbarHeight;
  }

  /**
   * The subclass stores the value, sets a dirty bit under its lock and requests a rebind.
   */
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

  public abstract void setFactor(float factor);

  public float getFactor() {
    return mFactor;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the inflated root to root; a null root with
   * false leaves the view detached.
   */
  @NonNull
  public static HolderMatchDetailHeaderCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the root-less variant below, and both use the same layout
   * id, so they always produce this binding type.
   */
  @NonNull
  @Deprecated
  public static HolderMatchDetailHeaderCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderMatchDetailHeaderCancelledBinding>inflateInternal(inflater, R.layout.holder_match_detail_header_cancelled, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root view itself.
   */
  @NonNull
  public static HolderMatchDetailHeaderCancelledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMatchDetailHeaderCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderMatchDetailHeaderCancelledBinding>inflateInternal(inflater, R.layout.holder_match_detail_header_cancelled, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example a recycled holder's item view.
   */
  @NonNull
  public static HolderMatchDetailHeaderCancelledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMatchDetailHeaderCancelledBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for
    // holder_match_detail_header_cancelled.
    return (HolderMatchDetailHeaderCancelledBinding)bind(component, view, R.layout.holder_match_detail_header_cancelled);
  }
}
