/*
 * Dagger factory for the presenter: get and newInstance each construct a new
 * PrivacySettingsPresenter, while create returns one shared factory held lazily in a nested holder
 * class.
 */
package nl.vi.feature.privacy.fragment.settings;

import dagger.internal.Factory;

public final class PrivacySettingsPresenter_Factory implements Factory<PrivacySettingsPresenter> {
  @Override
  public PrivacySettingsPresenter get() {
    return newInstance();
  }

  public static PrivacySettingsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrivacySettingsPresenter newInstance() {
    return new PrivacySettingsPresenter();
  }

  private static final class InstanceHolder {
    private static final PrivacySettingsPresenter_Factory INSTANCE = new PrivacySettingsPresenter_Factory();
  }
}
