/*
 * Dagger factory for PrivacyIntroPresenter: create returns one shared factory, built on first use
 * through the nested holder class, and get or newInstance build a new presenter each call.
 */
package nl.vi.feature.privacy.fragment.intro;

import dagger.internal.Factory;

public final class PrivacyIntroPresenter_Factory implements Factory<PrivacyIntroPresenter> {
  @Override
  public PrivacyIntroPresenter get() {
    return newInstance();
  }

  public static PrivacyIntroPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrivacyIntroPresenter newInstance() {
    return new PrivacyIntroPresenter();
  }

  private static final class InstanceHolder {
    private static final PrivacyIntroPresenter_Factory INSTANCE = new PrivacyIntroPresenter_Factory();
  }
}
