/*
 * Describes one match row. It holds direct references to the row's views and keeps two bindable
 * inputs: a MatchListItemW wrapper with the row data, and a BaseViewHolder that receives clicks.
 * Its static factories inflate or attach the holder_match_list_item_cl layout. The setters are
 * abstract so the concrete subclass can mark what changed and schedule a rebind; the getters only
 * read the protected fields those setters fill. Callers obtain an instance through inflate or
 * bind, then supply the wrapper and holder before the views show data.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.LivePulseView;
import nl.vi.shared.wrapper.MatchListItemW;

public abstract class HolderMatchListItemClBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View background;

  @NonNull
  public final Barrier barrierScoreLive;

  @NonNull
  public final View dividerView;

  @NonNull
  public final CheckBox favorite;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView iconAway;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final LivePulseView livePulseView;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView scoreAwayTextView;

  @NonNull
  public final TextView scoreHomeTextView;

  @NonNull
  public final TextView teamAwayNameBold;

  @NonNull
  public final TextView teamAwayNameRegular;

  @NonNull
  public final TextView teamHomeNameBold;

  @NonNull
  public final TextView teamHomeNameRegular;

  /**
   * Row data read during binding; it stays null until setWrapper runs, and the subclass then falls
   * back to default values for every view.
   */
  @Bindable
  protected MatchListItemW mWrapper;

  /**
   * Target for background clicks; the subclass reads it only when a click arrives, not while
   * updating views.
   */
  @Bindable
  protected BaseViewHolder mHolder;

  /**
   * Receives the views already found in the inflated layout, in the order the subclass takes them
   * from its bindings array; the subclass passes 0 for _localFieldCount because it observes no
   * fields.
   */
  protected HolderMatchListItemClBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, View background, Barrier barrierScoreLive, View dividerView,
      CheckBox favorite, FrameLayout frameLayout, ImageView iconAway, ImageView iconHome,
      LivePulseView livePulseView, TextView minute, TextView scoreAwayTextView,
      TextView scoreHomeTextView, TextView teamAwayNameBold, TextView teamAwayNameRegular,
      TextView teamHomeNameBold, TextView teamHomeNameRegular) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.background = background;
    this.barrierScoreLive = barrierScoreLive;
    this.dividerView = dividerView;
    this.favorite = favorite;
    this.frameLayout = frameLayout;
    this.iconAway = iconAway;
    this.iconHome = iconHome;
    this.livePulseView = livePulseView;
    this.minute = minute;
    this.scoreAwayTextView = scoreAwayTextView;
    this.scoreHomeTextView = scoreHomeTextView;
    this.teamAwayNameBold = teamAwayNameBold;
    this.teamAwayNameRegular = teamAwayNameRegular;
    this.teamHomeNameBold = teamHomeNameBold;
    this.teamHomeNameRegular = teamHomeNameRegular;
  }

  public abstract void setWrapper(@Nullable MatchListItemW wrapper);

  @Nullable
  public MatchListItemW getWrapper() {
    return mWrapper;
  }

  public abstract void setHolder(@Nullable BaseViewHolder holder);

  @Nullable
  public BaseViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static HolderMatchListItemClBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMatchListItemClBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflation paths end here, which ties this class to the holder_match_list_item_cl layout;
    // root and attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<HolderMatchListItemClBinding>inflateInternal(inflater, R.layout.holder_match_list_item_cl, root, attachToRoot, component);
  }

  @NonNull
  public static HolderMatchListItemClBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMatchListItemClBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<HolderMatchListItemClBinding>inflateInternal(inflater, R.layout.holder_match_list_item_cl, null, false, component);
  }

  public static HolderMatchListItemClBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderMatchListItemClBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated instead of inflating a new one; the cast assumes
    // the view came from holder_match_list_item_cl.
    return (HolderMatchListItemClBinding)bind(component, view, R.layout.holder_match_list_item_cl);
  }
}
