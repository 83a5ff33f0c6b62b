/*
 * Factory for the FirebaseDatabase binding; it delegates to the module's providesFirebase and
 * rejects null.
 */
package nl.vi.shared.module;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesFirebaseFactory implements Factory<FirebaseDatabase> {
  private final AppModule module;

  public AppModule_ProvidesFirebaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseDatabase get() {
    return providesFirebase(module);
  }

  public static AppModule_ProvidesFirebaseFactory create(AppModule module) {
    return new AppModule_ProvidesFirebaseFactory(module);
  }

  /**
   * The result feeds both the Firebase helper and FirebaseJsonModule, which takes its Retrofit
   * base URL from this database's root reference.
   */
  public static FirebaseDatabase providesFirebase(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesFirebase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
