/*
 * Declares the typed handle for the privacy intro layout: five non-null views passed in by a
 * subclass constructor, plus a bindable PrivacyIntroContract.View that subclasses assign through
 * setView. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_privacy_intro, then casts the result to this type.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.feature.privacy.fragment.intro.PrivacyIntroContract;

public abstract class FragmentPrivacyIntroBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final TextView body;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView title;

  /**
   * Starts null and changes only through a subclass's setView; getView returns whatever was last
   * set, including null.
   */
  @Bindable
  protected PrivacyIntroContract.View mView;

  protected FragmentPrivacyIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton, TextView body, LinearLayout bottomContainer, ScrollView scroll,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and fixed here; the views come from the subclass's slot mapping.
    this.acceptButton = acceptButton;
    this.body = body;
    this.bottomContainer = bottomContainer;
    this.scroll = scroll;
    this.title = title;
  }

  public abstract void setView(@Nullable PrivacyIntroContract.View View);

  @Nullable
  public PrivacyIntroContract.View getView() {
    return mView;
  }

  @NonNull
  public static FragmentPrivacyIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. When attachToRoot is true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPrivacyIntroBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_privacy_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivacyIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and does not attach, so the result starts detached from any view
    // group.
    return (FragmentPrivacyIntroBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_privacy_intro, null, false, component);
  }

  public static FragmentPrivacyIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_privacy_intro, since the result is cast to this
    // binding type.
    return (FragmentPrivacyIntroBinding)bind(component, view, R.layout.fragment_privacy_intro);
  }
}
