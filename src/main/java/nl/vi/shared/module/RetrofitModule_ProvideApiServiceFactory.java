/*
 * Supplies the ApiService by taking a Retrofit from its provider and passing it to
 * RetrofitModule.provideApiService. The result is only as shared as the Retrofit provider and the
 * component's scoping make it.
 */
package nl.vi.shared.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.vi.shared.network.ApiService;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> pRetrofitProvider;

  public RetrofitModule_ProvideApiServiceFactory(
      RetrofitModule module, Provider<Retrofit> pRetrofitProvider) {
    this.module = module;
    this.pRetrofitProvider = pRetrofitProvider;
  }

  @Override
  public ApiService get() {
    // The Retrofit provider is asked on every call, before the module method runs.
    return provideApiService(module, pRetrofitProvider.get());
  }

  public static RetrofitModule_ProvideApiServiceFactory create(
      RetrofitModule module, Provider<Retrofit> pRetrofitProvider) {
    return new RetrofitModule_ProvideApiServiceFactory(module, pRetrofitProvider);
  }

  public static ApiService provideApiService(RetrofitModule module, Retrofit pRetrofit) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideApiService(pRetrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
