/*
 * Factory that builds the FirebaseHelper binding from three other bindings. get() pulls Gson,
 * FirebaseAuth and FirebaseDatabase from their providers, passes them to the module's
 * providesFirebaseHelper and rejects a null result. The providers are only asked at get() time, so
 * none of the three is created when the factory is constructed.
 */
package nl.vi.shared.module;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.vi.shared.helper.FirebaseHelper;

public final class AppModule_ProvidesFirebaseHelperFactory implements Factory<FirebaseHelper> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<FirebaseAuth> pAuthProvider;

  private final Provider<FirebaseDatabase> pDbProvider;

  public AppModule_ProvidesFirebaseHelperFactory(AppModule module, Provider<Gson> gsonProvider, Provider<FirebaseAuth> pAuthProvider, Provider<FirebaseDatabase> pDbProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.pAuthProvider = pAuthProvider;
    this.pDbProvider = pDbProvider;
  }

  @Override
  public FirebaseHelper get() {
    // Providers are resolved in parameter order: Gson, then auth, then database. An exception from
    // any of them stops the build before the module method runs.
    return providesFirebaseHelper(module, gsonProvider.get(), pAuthProvider.get(), pDbProvider.get());
  }

  public static AppModule_ProvidesFirebaseHelperFactory create(AppModule module, Provider<Gson> gsonProvider, Provider<FirebaseAuth> pAuthProvider, Provider<FirebaseDatabase> pDbProvider) {
    return new AppModule_ProvidesFirebaseHelperFactory(module, gsonProvider, pAuthProvider, pDbProvider);
  }

  /**
   * Callable directly when the caller already holds the three dependencies.
   */
  public static FirebaseHelper providesFirebaseHelper(AppModule instance, Gson gson, FirebaseAuth pAuth, FirebaseDatabase pFirebase) {
    return Preconditions.checkNotNull(instance.providesFirebaseHelper(gson, pAuth, pFirebase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
