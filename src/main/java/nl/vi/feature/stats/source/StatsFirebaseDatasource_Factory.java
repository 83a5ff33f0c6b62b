/*
 * Dagger factory that creates StatsFirebaseDatasource from providers of Context and
 * FirebaseHelper.
 */
package nl.vi.feature.stats.source;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.shared.helper.FirebaseHelper;

public final class StatsFirebaseDatasource_Factory implements Factory<StatsFirebaseDatasource> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseHelper> firebaseHelperProvider;

  public StatsFirebaseDatasource_Factory(
      Provider<Context> contextProvider,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    this.contextProvider = contextProvider;
    this.firebaseHelperProvider = firebaseHelperProvider;
  }

  @Override
  public StatsFirebaseDatasource get() {
    // Pulls both providers on each get() and returns a new instance. The class carries no scope
    // annotation, so whether one datasource is shared depends on the bindings that use it.
    return newInstance(contextProvider.get(), firebaseHelperProvider.get());
  }

  public static StatsFirebaseDatasource_Factory create(
      Provider<Context> contextProvider,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    return new StatsFirebaseDatasource_Factory(contextProvider, firebaseHelperProvider);
  }

  /**
   * Static builder used by get(). It forwards both values unchanged to the constructor.
   */
  public static StatsFirebaseDatasource newInstance(Context context, FirebaseHelper firebaseHelper) {
    return new StatsFirebaseDatasource(context, firebaseHelper);
  }
}
