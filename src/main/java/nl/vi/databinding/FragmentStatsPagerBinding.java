/*
 * Gives typed access to the ten views of the fragment_stats_pager layout, among them a pager with
 * tabs, a title, a sorting icon, and sort dialog and overlay containers with two sort buttons,
 * plus a bindable presenter slot. Every static inflate and bind method resolves to ViewDataBinding
 * with that layout id and casts the result to this type. The shorter overloads fill in
 * DataBindingUtil's default component. A subclass implements setPresenter and keeps the value in
 * mPresenter for getPresenter.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import nl.vi.R;
import nl.vi.feature.stats.pager.StatsPagerContract;

public abstract class FragmentStatsPagerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;
  @NonNull
  public final ViewPager pager;
  @NonNull
  public final Button sortComp;
  @NonNull
  public final RelativeLayout sortDialog;
  @NonNull
  public final RelativeLayout sortOverlay;
  @NonNull
  public final Button sortTime;
  @NonNull
  public final ImageView sorting;
  @NonNull
  public final View statusbar;
  @NonNull
  public final TabLayout tabs;
  @NonNull
  public final TextView title;

  /**
   * FragmentStatsPagerBindingImpl reads this field when a click arrives rather than when listeners
   * are attached, so a presenter set later still receives clicks.
   */
  @Bindable
  protected StatsPagerContract.Presenter mPresenter;

  /**
   * The subclass passes the views in the order its binding array holds them; the first three
   * arguments go to ViewDataBinding unchanged.
   */
  protected FragmentStatsPagerBinding(final Object constructorTag,
                                      @NonNull final View container,
                                      final int intMarker,
                                      @NonNull final View divider,
                                      @NonNull final ViewPager pager,
                                      @NonNull final Button sortComp,
                                      @NonNull final RelativeLayout sortDialog,
                                      @NonNull final RelativeLayout sortOverlay,
                                      @NonNull final Button sortTime,
                                      @NonNull final ImageView sorting,
                                      @NonNull final View statusbar,
                                      @NonNull final TabLayout tabs,
                                      @NonNull final TextView title) {
    super(constructorTag, container, intMarker);
    this.divider = divider;
    this.pager = pager;
    this.sortComp = sortComp;
    this.sortDialog = sortDialog;
    this.sortOverlay = sortOverlay;
    this.sortTime = sortTime;
    this.sorting = sorting;
    this.statusbar = statusbar;
    this.tabs = tabs;
    this.title = title;
  }

  @Nullable
  public StatsPagerContract.Presenter getPresenter() {
    return this.mPresenter;
  }

  public abstract void setPresenter(@Nullable StatsPagerContract.Presenter presenter);

  @NonNull
  public static FragmentStatsPagerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the default component; root receives the views only when attachToRoot is true,
    // otherwise it just lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatsPagerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    // The cast relies on the binding built for this layout id being of this type.
    return (FragmentStatsPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stats_pager, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentStatsPagerBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatsPagerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    return (FragmentStatsPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stats_pager, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout, with the default component.
   */
  public static FragmentStatsPagerBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatsPagerBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    // Goes through ViewDataBinding's protected static bind with this layout id and casts the
    // result.
    return (FragmentStatsPagerBinding)bind(bindingComponent, view, R.layout.fragment_stats_pager);
  }

}
