/*
 * Dagger factory that builds SettingsPrefsDatasource from a Context provider and a Gson provider;
 * create wraps the providers, and get takes a value from each and passes both to newInstance,
 * which calls the constructor.
 */
package nl.vi.shared.source;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPrefsDatasource_Factory implements Factory<SettingsPrefsDatasource> {
  private final Provider<Context> pContextProvider;

  private final Provider<Gson> gsonProvider;

  public SettingsPrefsDatasource_Factory(
      Provider<Context> pContextProvider, Provider<Gson> gsonProvider) {
    this.pContextProvider = pContextProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call to get builds a new object, which runs PrefUtils.init again.
   */
  @Override
  public SettingsPrefsDatasource get() {
    return newInstance(pContextProvider.get(), gsonProvider.get());
  }

  public static SettingsPrefsDatasource_Factory create(
      Provider<Context> pContextProvider, Provider<Gson> gsonProvider) {
    return new SettingsPrefsDatasource_Factory(pContextProvider, gsonProvider);
  }

  public static SettingsPrefsDatasource newInstance(Context pContext, Gson gson) {
    return new SettingsPrefsDatasource(pContext, gson);
  }
}
