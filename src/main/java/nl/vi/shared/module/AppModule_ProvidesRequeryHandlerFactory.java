/*
 * Factory for the REQUERY_HANDLER Handler: get() calls the module's providesRequeryHandler and
 * rejects null.
 */
package nl.vi.shared.module;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesRequeryHandlerFactory implements Factory<Handler> {
  private final AppModule module;

  public AppModule_ProvidesRequeryHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    // Each module call starts a fresh HandlerThread, so the @Singleton scope on the module method
    // is what keeps this to one thread.
    return providesRequeryHandler(module);
  }

  public static AppModule_ProvidesRequeryHandlerFactory create(AppModule module) {
    return new AppModule_ProvidesRequeryHandlerFactory(module);
  }

  public static Handler providesRequeryHandler(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesRequeryHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
