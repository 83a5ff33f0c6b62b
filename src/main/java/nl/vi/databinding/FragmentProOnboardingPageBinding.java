/*
 * Binds the fragment_pro_onboarding_page layout, which exposes no view fields and takes two
 * bindable strings: an image and a title. Inflate overloads route to
 * ViewDataBinding.inflateInternal with that layout id, bind wraps an existing view, and overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The setters are abstract, so a
 * subclass decides how new values reach the layout, while the getters return the stored fields.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public abstract class FragmentProOnboardingPageBinding extends ViewDataBinding {
  /**
   * Null until setImage supplies a value; the subclass setters write it.
   */
  @Bindable
  protected String mImage;

  @Bindable
  protected String mTitle;

  protected FragmentProOnboardingPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No view references are passed, so the constructor only sets up the base binding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImage(@Nullable String image);

  @Nullable
  public String getImage() {
    return mImage;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FragmentProOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProOnboardingPageBinding>inflateInternal(inflater, R.layout.fragment_pro_onboarding_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProOnboardingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root view comes back detached.
    return ViewDataBinding.<FragmentProOnboardingPageBinding>inflateInternal(inflater, R.layout.fragment_pro_onboarding_page, null, false, component);
  }

  public static FragmentProOnboardingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProOnboardingPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from fragment_pro_onboarding_page.
    return (FragmentProOnboardingPageBinding)bind(component, view, R.layout.fragment_pro_onboarding_page);
  }
}
