/*
 * Gives typed access to the toolbar, view pager and tab layout of the fragment_team_detail layout,
 * and declares no bindable variables. The static inflate and bind methods resolve to
 * ViewDataBinding with that layout id and cast the result to this type. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import nl.vi.R;

public abstract class FragmentTeamDetailBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar customToolbar;
  @NonNull
  public final ViewPager pager;
  @NonNull
  public final TabLayout tabs;

  /**
   * A subclass passes the views it located; the first three arguments go to ViewDataBinding
   * unchanged.
   */
  protected FragmentTeamDetailBinding(final Object constructorTag, @NonNull final View container,
                                      final int intMarker, @NonNull final Toolbar customToolbar,
                                      @NonNull final ViewPager pager,
                                      @NonNull final TabLayout tabs) {
    super(constructorTag, container, intMarker);
    this.customToolbar = customToolbar;
    this.pager = pager;
    this.tabs = tabs;
  }

  @NonNull
  public static FragmentTeamDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // root receives the inflated views only when attachToRoot is true; otherwise it only lends
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    // The cast relies on the binding built for this layout id being of this type.
    return (FragmentTeamDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_team_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTeamDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates detached, with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    return (FragmentTeamDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_team_detail, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout, with the default component.
   */
  public static FragmentTeamDetailBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamDetailBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    // Goes through ViewDataBinding's protected static bind with this layout id and casts the
    // result.
    return (FragmentTeamDetailBinding)bind(bindingComponent, view, R.layout.fragment_team_detail);
  }

}
