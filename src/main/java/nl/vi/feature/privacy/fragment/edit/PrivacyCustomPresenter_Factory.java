/*
 * Dagger factory for PrivacyCustomPresenter: create returns one shared factory, built on first use
 * through the nested holder class, while get and newInstance build a new presenter on every call.
 */
package nl.vi.feature.privacy.fragment.edit;

import dagger.internal.Factory;

public final class PrivacyCustomPresenter_Factory implements Factory<PrivacyCustomPresenter> {
  @Override
  public PrivacyCustomPresenter get() {
    return newInstance();
  }

  public static PrivacyCustomPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrivacyCustomPresenter newInstance() {
    return new PrivacyCustomPresenter();
  }

  private static final class InstanceHolder {
    private static final PrivacyCustomPresenter_Factory INSTANCE = new PrivacyCustomPresenter_Factory();
  }
}
