/*
 * Supplies the PushService by taking a Retrofit from its provider and passing it to
 * PushModule.providePushApiService. The service is only as shared as the Retrofit provider and the
 * component's scoping make it.
 */
package nl.vi.shared.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.vi.feature.sns.PushService;

import retrofit2.Retrofit;

public final class PushModule_ProvidePushApiServiceFactory implements Factory<PushService> {
  private final PushModule module;

  private final Provider<Retrofit> pRetrofitProvider;

  public PushModule_ProvidePushApiServiceFactory(
      PushModule module, Provider<Retrofit> pRetrofitProvider) {
    this.module = module;
    this.pRetrofitProvider = pRetrofitProvider;
  }

  @Override
  public PushService get() {
    // The Retrofit provider is asked on each call, before the module method runs.
    return providePushApiService(module, pRetrofitProvider.get());
  }

  public static PushModule_ProvidePushApiServiceFactory create(
      PushModule module, Provider<Retrofit> pRetrofitProvider) {
    return new PushModule_ProvidePushApiServiceFactory(module, pRetrofitProvider);
  }

  public static PushService providePushApiService(PushModule module, Retrofit pRetrofit) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.providePushApiService(pRetrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
