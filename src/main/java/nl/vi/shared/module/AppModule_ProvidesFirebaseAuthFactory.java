/*
 * Factory for FirebaseAuth: get() goes through the module to FirebaseAuth.getInstance() and fails
 * with a NullPointerException on a null result.
 */
package nl.vi.shared.module;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesFirebaseAuthFactory implements Factory<FirebaseAuth> {
  private final AppModule module;

  public AppModule_ProvidesFirebaseAuthFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAuth get() {
    // Each call reaches the module again; the @Singleton scope on the module method is what limits
    // this to one instance per component.
    return providesFirebaseAuth(module);
  }

  public static AppModule_ProvidesFirebaseAuthFactory create(AppModule module) {
    return new AppModule_ProvidesFirebaseAuthFactory(module);
  }

  public static FirebaseAuth providesFirebaseAuth(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesFirebaseAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
