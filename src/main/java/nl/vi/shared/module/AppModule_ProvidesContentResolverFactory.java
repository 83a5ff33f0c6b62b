/*
 * Factory for the ContentResolver binding; each get() asks the module for the App's resolver and
 * throws a NullPointerException if it is null.
 */
package nl.vi.shared.module;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesContentResolverFactory implements Factory<ContentResolver> {
  private final AppModule module;

  public AppModule_ProvidesContentResolverFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ContentResolver get() {
    return providesContentResolver(module);
  }

  public static AppModule_ProvidesContentResolverFactory create(AppModule module) {
    return new AppModule_ProvidesContentResolverFactory(module);
  }

  /**
   * Being static, this lets a caller run the module method and its null check without a factory
   * instance.
   */
  public static ContentResolver providesContentResolver(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesContentResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
