/*
 * Factory for the KEYCLOAK_OKCLIENT binding: get() fetches the Context and passes it to the
 * module's provideOkClient, rejecting a null client.
 */
package nl.vi.shared.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class KeycloakModule_ProvideOkClientFactory implements Factory<OkHttpClient> {
  private final KeycloakModule module;

  private final Provider<Context> pContextProvider;

  public KeycloakModule_ProvideOkClientFactory(KeycloakModule module, Provider<Context> pContextProvider) {
    this.module = module;
    this.pContextProvider = pContextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context only supplies the cache directory. Each module call builds a new client and
    // Cache on http-keycloak, so @Singleton scoping keeps a single owner of that directory.
    return provideOkClient(module, pContextProvider.get());
  }

  public static KeycloakModule_ProvideOkClientFactory create(KeycloakModule module, Provider<Context> pContextProvider) {
    return new KeycloakModule_ProvideOkClientFactory(module, pContextProvider);
  }

  public static OkHttpClient provideOkClient(KeycloakModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideOkClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
