/*
 * Factory for the FIREBASE_API_OKCLIENT binding: get() fetches the Context, passes it to the
 * module's provideOkClient and rejects a null client.
 */
package nl.vi.shared.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FirebaseJsonModule_ProvideOkClientFactory implements Factory<OkHttpClient> {
  private final FirebaseJsonModule module;

  private final Provider<Context> pContextProvider;

  public FirebaseJsonModule_ProvideOkClientFactory(FirebaseJsonModule module, Provider<Context> pContextProvider) {
    this.module = module;
    this.pContextProvider = pContextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each module call builds a new client and a new Cache on the http-firebase directory, so the
    // @Singleton scope on the module method is what keeps a single client owning that directory.
    return provideOkClient(module, pContextProvider.get());
  }

  public static FirebaseJsonModule_ProvideOkClientFactory create(FirebaseJsonModule module, Provider<Context> pContextProvider) {
    return new FirebaseJsonModule_ProvideOkClientFactory(module, pContextProvider);
  }

  public static OkHttpClient provideOkClient(FirebaseJsonModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideOkClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
