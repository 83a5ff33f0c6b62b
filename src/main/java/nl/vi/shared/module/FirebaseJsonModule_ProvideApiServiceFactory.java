/*
 * Factory for the FIREBASE_API_SERVICE binding: get() takes the Retrofit from its provider and
 * lets the module create the FirebaseJsonService proxy from it. It throws a NullPointerException
 * if the result is null.
 */
package nl.vi.shared.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.vi.shared.network.FirebaseJsonService;

import retrofit2.Retrofit;

public final class FirebaseJsonModule_ProvideApiServiceFactory implements Factory<FirebaseJsonService> {
  private final FirebaseJsonModule module;

  /**
   * Expected to supply the FIREBASE_API_RETROFIT instance; a differently configured Retrofit would
   * point the service at another base URL and client.
   */
  private final Provider<Retrofit> pRetrofitProvider;

  public FirebaseJsonModule_ProvideApiServiceFactory(FirebaseJsonModule module, Provider<Retrofit> pRetrofitProvider) {
    this.module = module;
    this.pRetrofitProvider = pRetrofitProvider;
  }

  @Override
  public FirebaseJsonService get() {
    return provideApiService(module, pRetrofitProvider.get());
  }

  public static FirebaseJsonModule_ProvideApiServiceFactory create(FirebaseJsonModule module, Provider<Retrofit> pRetrofitProvider) {
    return new FirebaseJsonModule_ProvideApiServiceFactory(module, pRetrofitProvider);
  }

  public static FirebaseJsonService provideApiService(FirebaseJsonModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
