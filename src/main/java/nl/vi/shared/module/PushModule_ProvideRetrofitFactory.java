/*
 * Supplies the push Retrofit by taking an OkHttpClient and a Gson from their providers and handing
 * both to PushModule.provideRetrofit. get() is the instance path, while the static create and
 * provideRetrofit let callers build the factory or a Retrofit from arguments already in hand.
 */
package nl.vi.shared.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PushModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final PushModule module;

  private final Provider<OkHttpClient> pOkHttpClientProvider;

  private final Provider<Gson> pGsonProvider;

  public PushModule_ProvideRetrofitFactory(
      PushModule module,
      Provider<OkHttpClient> pOkHttpClientProvider,
      Provider<Gson> pGsonProvider) {
    this.module = module;
    this.pOkHttpClientProvider = pOkHttpClientProvider;
    this.pGsonProvider = pGsonProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on every call, the client first and then Gson.
    return provideRetrofit(module, pOkHttpClientProvider.get(), pGsonProvider.get());
  }

  public static PushModule_ProvideRetrofitFactory create(
      PushModule module,
      Provider<OkHttpClient> pOkHttpClientProvider,
      Provider<Gson> pGsonProvider) {
    return new PushModule_ProvideRetrofitFactory(
        module, pOkHttpClientProvider, pGsonProvider);
  }

  public static Retrofit provideRetrofit(
      PushModule module, OkHttpClient pOkHttpClient, Gson pGson) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideRetrofit(pOkHttpClient, pGson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
