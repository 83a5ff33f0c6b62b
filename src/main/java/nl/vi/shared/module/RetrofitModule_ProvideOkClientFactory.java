/*
 * Supplies the content OkHttpClient by taking a Context from its provider and passing it to
 * RetrofitModule.provideOkClient, which uses it to place the HTTP cache. get() is the instance
 * path, and the static methods let callers build the factory or a client directly.
 */
package nl.vi.shared.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RetrofitModule_ProvideOkClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<Context> pContextProvider;

  public RetrofitModule_ProvideOkClientFactory(
      RetrofitModule module, Provider<Context> pContextProvider) {
    this.module = module;
    this.pContextProvider = pContextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context provider is asked on each call.
    return provideOkClient(module, pContextProvider.get());
  }

  public static RetrofitModule_ProvideOkClientFactory create(
      RetrofitModule module, Provider<Context> pContextProvider) {
    return new RetrofitModule_ProvideOkClientFactory(module, pContextProvider);
  }

  public static OkHttpClient provideOkClient(RetrofitModule module, Context pContext) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideOkClient(pContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
