/*
 * Declares the typed handle for the privacy settings layout: six non-null views fixed in the
 * constructor, plus a bindable PrivacySettingsContract.View that subclasses assign through setView
 * and getView returns. Every static inflate and bind overload resolves to
 * R.layout.fragment_privacy_settings, using either the default component or one passed in, and
 * casts the result to this type.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.feature.privacy.fragment.settings.PrivacySettingsContract;

public abstract class FragmentPrivacySettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  /**
   * The three items are LinearLayoutCompat containers, not buttons, so any click handling on them
   * has to be attached as a plain view listener.
   */
  @NonNull
  public final LinearLayoutCompat item1;

  @NonNull
  public final LinearLayoutCompat item2;

  @NonNull
  public final LinearLayoutCompat item3;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView title;

  /**
   * Null until setView is called; getView returns whatever was last set, including null.
   */
  @Bindable
  protected PrivacySettingsContract.View mView;

  protected FragmentPrivacySettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView body, LinearLayoutCompat item1, LinearLayoutCompat item2,
      LinearLayoutCompat item3, ScrollView scroll, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.scroll = scroll;
    this.title = title;
  }

  public abstract void setView(@Nullable PrivacySettingsContract.View View);

  @Nullable
  public PrivacySettingsContract.View getView() {
    return mView;
  }

  @NonNull
  public static FragmentPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The layout is added to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPrivacySettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_privacy_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached.
    return (FragmentPrivacySettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_privacy_settings, null, false, component);
  }

  public static FragmentPrivacySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding is found for the view and the settings layout id, so the view must
    // come from that layout.
    return (FragmentPrivacySettingsBinding)bind(component, view, R.layout.fragment_privacy_settings);
  }
}
