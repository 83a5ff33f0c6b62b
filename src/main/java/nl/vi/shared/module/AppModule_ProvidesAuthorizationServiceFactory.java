/*
 * Dagger factory for the AuthorizationService binding: get() calls the module's
 * providesAuthorizationService each time and refuses a null result. It holds no instance itself,
 * so a single shared service relies on the component's @Singleton scoping.
 */
package nl.vi.shared.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.openid.appauth.AuthorizationService;

public final class AppModule_ProvidesAuthorizationServiceFactory
    implements Factory<AuthorizationService> {
  private final AppModule module;

  public AppModule_ProvidesAuthorizationServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AuthorizationService get() {
    return providesAuthorizationService(module);
  }

  public static AppModule_ProvidesAuthorizationServiceFactory create(AppModule module) {
    return new AppModule_ProvidesAuthorizationServiceFactory(module);
  }

  public static AuthorizationService providesAuthorizationService(AppModule instance) {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null.
    return Preconditions.checkNotNull(instance.providesAuthorizationService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
