/*
 * Dagger factory for SettingsRepo: create stores the provider, and get takes a
 * SettingsPrefsDatasource from it on each call and passes it to newInstance, which calls the
 * constructor.
 */
package nl.vi.shared.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepo_Factory implements Factory<SettingsRepo> {
  private final Provider<SettingsPrefsDatasource> pPrefsProvider;

  public SettingsRepo_Factory(Provider<SettingsPrefsDatasource> pPrefsProvider) {
    this.pPrefsProvider = pPrefsProvider;
  }

  @Override
  public SettingsRepo get() {
    return newInstance(pPrefsProvider.get());
  }

  public static SettingsRepo_Factory create(Provider<SettingsPrefsDatasource> pPrefsProvider) {
    return new SettingsRepo_Factory(pPrefsProvider);
  }

  public static SettingsRepo newInstance(SettingsPrefsDatasource pPrefs) {
    return new SettingsRepo(pPrefs);
  }
}
