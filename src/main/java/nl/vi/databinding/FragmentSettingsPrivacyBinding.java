/*
 * Typed access to the privacy settings layout: five rows, each a RelativeLayout container with a
 * CheckBox, a title TextView and a description TextView, plus the scroll container and the
 * heading. A bindable SettingsPrivacyContract.View supplies checked states and receives clicks
 * once the subclass sets it. The static inflate and bind factories resolve
 * R.layout.fragment_settings_privacy through ViewDataBinding, either with the default component or
 * with one the caller passes.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.feature.my.settings.privacy.SettingsPrivacyContract;

public abstract class FragmentSettingsPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox item1;

  @NonNull
  public final TextView item1Description;

  @NonNull
  public final TextView item1Title;

  @NonNull
  public final CheckBox item2;

  @NonNull
  public final TextView item2Description;

  @NonNull
  public final TextView item2Title;

  @NonNull
  public final CheckBox item3;

  @NonNull
  public final TextView item3Description;

  @NonNull
  public final TextView item3Title;

  @NonNull
  public final CheckBox item4;

  @NonNull
  public final TextView item4Description;

  @NonNull
  public final TextView item4Title;

  @NonNull
  public final CheckBox item5;

  @NonNull
  public final TextView item5Description;

  @NonNull
  public final TextView item5Title;

  @NonNull
  public final RelativeLayout privacyItem1;

  @NonNull
  public final RelativeLayout privacyItem2;

  @NonNull
  public final RelativeLayout privacyItem3;

  @NonNull
  public final RelativeLayout privacyItem4;

  @NonNull
  public final RelativeLayout privacyItem5;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView title;

  /**
   * Read by getView and by the subclass's binding and click code; only the subclass's setView
   * assigns it.
   */
  @Bindable
  protected SettingsPrivacyContract.View mView;

  /**
   * The parameter order, checkbox, description and title for each row, then the five row
   * containers, the scroll view and the heading, must match the order in which the subclass's
   * super call passes its bindings slots, because fields are assigned by position.
   */
  protected FragmentSettingsPrivacyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox item1, TextView item1Description, TextView item1Title,
      CheckBox item2, TextView item2Description, TextView item2Title, CheckBox item3,
      TextView item3Description, TextView item3Title, CheckBox item4, TextView item4Description,
      TextView item4Title, CheckBox item5, TextView item5Description, TextView item5Title,
      RelativeLayout privacyItem1, RelativeLayout privacyItem2, RelativeLayout privacyItem3,
      RelativeLayout privacyItem4, RelativeLayout privacyItem5, ScrollView scroll, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item1 = item1;
    this.item1Description = item1Description;
    this.item1Title = item1Title;
    this.item2 = item2;
    this.item2Description = item2Description;
    this.item2Title = item2Title;
    this.item3 = item3;
    this.item3Description = item3Description;
    this.item3Title = item3Title;
    this.item4 = item4;
    this.item4Description = item4Description;
    this.item4Title = item4Title;
    this.item5 = item5;
    this.item5Description = item5Description;
    this.item5Title = item5Title;
    this.privacyItem1 = privacyItem1;
    this.privacyItem2 = privacyItem2;
    this.privacyItem3 = privacyItem3;
    this.privacyItem4 = privacyItem4;
    this.privacyItem5 = privacyItem5;
    this.scroll = scroll;
    this.title = title;
  }

  /**
   * The implementation marks the view dirty, so the next executeBindings re-reads the checked
   * states of items 3 to 5.
   */
  public abstract void setView(@Nullable SettingsPrivacyContract.View view);

  @Nullable
  public SettingsPrivacyContract.View getView() {
    return mView;
  }

  @NonNull
  public static FragmentSettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the deprecated overload below does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentSettingsPrivacyBinding>inflateInternal(inflater, R.layout.fragment_settings_privacy,
      root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout params.
    return ViewDataBinding.<FragmentSettingsPrivacyBinding>inflateInternal(inflater, R.layout.fragment_settings_privacy,
      null, false, component);
  }

  @NonNull
  public static FragmentSettingsPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails on the cast if the view is not the root of fragment_settings_privacy.
    return (FragmentSettingsPrivacyBinding)bind(component, view, R.layout.fragment_settings_privacy);
  }
}
