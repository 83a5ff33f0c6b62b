/*
 * Factory for the FIREBASE_API_RETROFIT binding. get() asks for the OkHttp client, Gson and
 * FirebaseDatabase in that order. The module's provideRetrofit then combines them, using the
 * database's root reference as the base URL. A null result throws a NullPointerException.
 */
package nl.vi.shared.module;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class FirebaseJsonModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final FirebaseJsonModule module;

  /**
   * Must be the FIREBASE_API_OKCLIENT client, matching the qualifier on the module method's
   * parameter, so that requests pick up that client's interceptors and cache.
   */
  private final Provider<OkHttpClient> pOkHttpClientProvider;

  private final Provider<Gson> pGsonProvider;

  /**
   * The same database instance that AppModule passes to the Firebase helper.
   */
  private final Provider<FirebaseDatabase> dbProvider;

  public FirebaseJsonModule_ProvideRetrofitFactory(FirebaseJsonModule module, Provider<OkHttpClient> pOkHttpClientProvider, Provider<Gson> pGsonProvider, Provider<FirebaseDatabase> dbProvider) {
    this.module = module;
    this.pOkHttpClientProvider = pOkHttpClientProvider;
    this.pGsonProvider = pGsonProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, pOkHttpClientProvider.get(), pGsonProvider.get(), dbProvider.get());
  }

  public static FirebaseJsonModule_ProvideRetrofitFactory create(FirebaseJsonModule module, Provider<OkHttpClient> pOkHttpClientProvider, Provider<Gson> pGsonProvider, Provider<FirebaseDatabase> dbProvider) {
    return new FirebaseJsonModule_ProvideRetrofitFactory(module, pOkHttpClientProvider, pGsonProvider, dbProvider);
  }

  public static Retrofit provideRetrofit(FirebaseJsonModule instance, OkHttpClient okClient, Gson gson, FirebaseDatabase pFirebase) {
    return Preconditions.checkNotNull(instance.provideRetrofit(okClient, gson, pFirebase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
