/*
 * Dagger factory for PlayerDetailPresenter. Every get() call constructs a new presenter, because
 * the constructor takes no arguments.
 */
package nl.vi.feature.stats.player;

import dagger.internal.Factory;

public final class PlayerDetailPresenter_Factory implements Factory<PlayerDetailPresenter> {
  @Override
  public PlayerDetailPresenter get() {
    return newInstance();
  }

  public static PlayerDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerDetailPresenter newInstance() {
    return new PlayerDetailPresenter();
  }

  /**
   * Holder class: INSTANCE is created the first time create() touches this class, and the JVM
   * makes that initialisation thread-safe.
   */
  private static final class InstanceHolder {
    private static final PlayerDetailPresenter_Factory INSTANCE = new PlayerDetailPresenter_Factory();
  }
}
