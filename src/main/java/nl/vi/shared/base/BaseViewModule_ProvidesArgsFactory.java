/*
 * Dagger factory that returns the module's view arguments on each get. The provider is @Nullable,
 * so a null Bundle passes through unchecked.
 */
package nl.vi.shared.base;

import android.os.Bundle;

import dagger.internal.Factory;

public final class BaseViewModule_ProvidesArgsFactory implements Factory<Bundle> {
  private final BaseViewModule module;

  public BaseViewModule_ProvidesArgsFactory(BaseViewModule module) {
    this.module = module;
  }

  @Override
  public Bundle get() {
    return providesArgs(module);
  }

  public static BaseViewModule_ProvidesArgsFactory create(BaseViewModule module) {
    return new BaseViewModule_ProvidesArgsFactory(module);
  }

  public static Bundle providesArgs(BaseViewModule instance) {
    return instance.providesArgs();
  }
}
