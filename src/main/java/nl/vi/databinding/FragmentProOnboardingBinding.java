/*
 * Exposes the fragment_pro_onboarding layout's pager, its indicator row and its description block,
 * and holds one bindable ProOnboardingContract.View. Inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps an inflated view, with
 * DataBindingUtil.getDefaultComponent() filling in a missing component. The view references are
 * final and set once by the subclass constructor. setView is abstract, so the subclass controls
 * how a new value triggers a rebind.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import nl.vi.R;
import nl.vi.feature.pro.onboarding.ProOnboardingContract;

public abstract class FragmentProOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout description;

  @NonNull
  public final LinearLayout indicators;

  @NonNull
  public final ViewPager pager;

  /**
   * The subclass reads this field at click time, so it may still be null, or be replaced, after
   * inflation.
   */
  @Bindable
  protected ProOnboardingContract.View mView;

  protected FragmentProOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout description, LinearLayout indicators, ViewPager pager) {
    // The three views arrive in the order description, indicators, pager, and the subclass must
    // match that order when it casts its array slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.indicators = indicators;
    this.pager = pager;
  }

  public abstract void setView(@Nullable ProOnboardingContract.View view);

  @Nullable
  public ProOnboardingContract.View getView() {
    return mView;
  }

  @NonNull
  public static FragmentProOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentProOnboardingBinding>inflateInternal(inflater, R.layout.fragment_pro_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller decides where the root view goes.
    return ViewDataBinding.<FragmentProOnboardingBinding>inflateInternal(inflater, R.layout.fragment_pro_onboarding, null, false, component);
  }

  public static FragmentProOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this layout id and casts it to this type.
    return (FragmentProOnboardingBinding)bind(component, view, R.layout.fragment_pro_onboarding);
  }
}
