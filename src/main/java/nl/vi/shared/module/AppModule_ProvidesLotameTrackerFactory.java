/*
 * Factory for the LotameTracker binding: get() fetches the Context from its provider and hands it
 * to the module's providesLotameTracker. It throws a NullPointerException if the module returns
 * null.
 */
package nl.vi.shared.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.vi.shared.util.LotameTracker;

public final class AppModule_ProvidesLotameTrackerFactory implements Factory<LotameTracker> {
  private final AppModule module;

  /**
   * The Context binding comes from AppModule.providesContext, so the tracker receives the App
   * object rather than an activity context.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesLotameTrackerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LotameTracker get() {
    return providesLotameTracker(module, contextProvider.get());
  }

  public static AppModule_ProvidesLotameTrackerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesLotameTrackerFactory(module, contextProvider);
  }

  public static LotameTracker providesLotameTracker(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesLotameTracker(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
