/*
 * Declares the typed binding for the fragment_matches_pager layout: seventeen public view
 * references fixed at construction, plus a bindable presenter whose setter a subclass supplies.
 * Static inflate and bind methods create or attach an instance for that layout. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one, and those do the work.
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
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import nl.vi.R;
import nl.vi.feature.match.pager.MatchesPagerContract;
import nl.vi.shared.widget.ScrollingTabLayout;

/**
 * Subclasses pass every view through the constructor; each field is final, so the references stay
 * the same for the life of the binding.
 */
public abstract class FragmentMatchesPagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView allMatches;

  @NonNull
  public final ImageView calendar;

  @NonNull
  public final TextView calendarMonth;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final LinearLayout liveBottomSheet;

  @NonNull
  public final ImageView liveImage;

  @NonNull
  public final LinearLayout liveMatchContainer;

  @NonNull
  public final TextView liveMatches;

  @NonNull
  public final RecyclerView liveRecycler;

  @NonNull
  public final LinearLayout liveText;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final View pagerPadding;

  @NonNull
  public final PercentFrameLayout recyclerNavigation;

  @NonNull
  public final View statusbar;

  @NonNull
  public final ScrollingTabLayout tabs;

  /**
   * Held here for getPresenter; the abstract setPresenter decides how a change is recorded and
   * rebound.
   */
  @Bindable
  protected MatchesPagerContract.Presenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments are stored as given, in the same order as the fields.
   */
  protected FragmentMatchesPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allMatches, ImageView calendar, TextView calendarMonth, ImageView chevron, View divider,
      RelativeLayout emptyContainer, LinearLayout liveBottomSheet, ImageView liveImage,
      LinearLayout liveMatchContainer, TextView liveMatches, RecyclerView liveRecycler,
      LinearLayout liveText, ViewPager pager, View pagerPadding, PercentFrameLayout recyclerNavigation,
      View statusbar, ScrollingTabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allMatches = allMatches;
    this.calendar = calendar;
    this.calendarMonth = calendarMonth;
    this.chevron = chevron;
    this.divider = divider;
    this.emptyContainer = emptyContainer;
    this.liveBottomSheet = liveBottomSheet;
    this.liveImage = liveImage;
    this.liveMatchContainer = liveMatchContainer;
    this.liveMatches = liveMatches;
    this.liveRecycler = liveRecycler;
    this.liveText = liveText;
    this.pager = pager;
    this.pagerPadding = pagerPadding;
    this.recyclerNavigation = recyclerNavigation;
    this.statusbar = statusbar;
    this.tabs = tabs;
  }

  public abstract void setPresenter(@Nullable MatchesPagerContract.Presenter presenter);

  @Nullable
  public MatchesPagerContract.Presenter getPresenter() {
    // Returns null until a subclass stores a presenter.
    return mPresenter;
  }

  /**
   * Inflates the layout with the default component; root and attachToRoot act as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentMatchesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on fragment_matches_pager producing this binding type.
    return (FragmentMatchesPagerBinding)ViewDataBinding.<FragmentMatchesPagerBinding>inflateInternal(inflater, R.layout.fragment_matches_pager, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMatchesPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the delegate inflates detached, passing a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentMatchesPagerBinding)ViewDataBinding.<FragmentMatchesPagerBinding>inflateInternal(inflater, R.layout.fragment_matches_pager, null, false, bindingComponent);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentMatchesPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchesPagerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentMatchesPagerBinding)bind(bindingComponent, view, R.layout.fragment_matches_pager);
  }
}
