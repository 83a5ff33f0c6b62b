/*
 * Supplies PrivacyPresenter for Dagger. The single shared factory is held in a lazily loaded
 * holder class, and every get call returns a new presenter.
 */
package nl.vi.feature.privacy;

import dagger.internal.Factory;

public final class PrivacyPresenter_Factory implements Factory<PrivacyPresenter> {
  @Override
  public PrivacyPresenter get() {
    return newInstance();
  }

  public static PrivacyPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrivacyPresenter newInstance() {
    return new PrivacyPresenter();
  }

  private static final class InstanceHolder {
    private static final PrivacyPresenter_Factory INSTANCE = new PrivacyPresenter_Factory();
  }
}
