/*
 * Dagger factory that asks a BaseViewModule for its LoaderManager on each get call.
 */
package nl.vi.shared.base;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseViewModule_ProvidesLoaderManagerFactory implements Factory<LoaderManager> {
  private final BaseViewModule module;

  public BaseViewModule_ProvidesLoaderManagerFactory(BaseViewModule module) {
    this.module = module;
  }

  @Override
  public LoaderManager get() {
    return providesLoaderManager(module);
  }

  public static BaseViewModule_ProvidesLoaderManagerFactory create(BaseViewModule module) {
    return new BaseViewModule_ProvidesLoaderManagerFactory(module);
  }

  public static LoaderManager providesLoaderManager(BaseViewModule instance) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module returns
    // null, because the provider is not marked @Nullable.
    return Preconditions.checkNotNull(instance.providesLoaderManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
