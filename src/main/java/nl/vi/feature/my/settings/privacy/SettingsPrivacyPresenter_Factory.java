/*
 * Dagger factory for SettingsPrivacyPresenter. get() builds a new presenter on every call. Because
 * the factory has no dependencies, create() hands back one shared instance, held in a lazily
 * loaded holder class.
 */
package nl.vi.feature.my.settings.privacy;

import dagger.internal.Factory;

public final class SettingsPrivacyPresenter_Factory implements Factory<SettingsPrivacyPresenter> {
  @Override
  public SettingsPrivacyPresenter get() {
    return newInstance();
  }

  public static SettingsPrivacyPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsPrivacyPresenter newInstance() {
    return new SettingsPrivacyPresenter();
  }

  private static final class InstanceHolder {
    private static final SettingsPrivacyPresenter_Factory INSTANCE = new SettingsPrivacyPresenter_Factory();
  }
}
