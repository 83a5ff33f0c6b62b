/*
 * Builds MoreDatabaseDatasource instances for Dagger. The factory holds one provider for each
 * constructor argument, and get() pulls a Context and a ContentResolver from them. newInstance
 * then passes both to the constructor, and create is the static entry point that wires in the two
 * providers.
 */
package nl.vi.feature.more.source;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreDatabaseDatasource_Factory implements Factory<MoreDatabaseDatasource> {
  private final Provider<Context> pContextProvider;

  private final Provider<ContentResolver> pContentResolverProvider;

  public MoreDatabaseDatasource_Factory(
      Provider<Context> pContextProvider,
      Provider<ContentResolver> pContentResolverProvider) {
    this.pContextProvider = pContextProvider;
    this.pContentResolverProvider = pContentResolverProvider;
  }

  @Override
  public MoreDatabaseDatasource get() {
    // Each get() call constructs a new object from whatever the providers return at that moment.
    return newInstance(pContextProvider.get(), pContentResolverProvider.get());
  }

  public static MoreDatabaseDatasource_Factory create(
      Provider<Context> pContextProvider,
      Provider<ContentResolver> pContentResolverProvider) {
    return new MoreDatabaseDatasource_Factory(pContextProvider, pContentResolverProvider);
  }

  public static MoreDatabaseDatasource newInstance(
      Context context, ContentResolver contentResolver) {
    return new MoreDatabaseDatasource(context, contentResolver);
  }
}
