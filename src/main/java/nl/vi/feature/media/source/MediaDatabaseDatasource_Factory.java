package nl.vi.feature.media.source;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} that creates new {@link MediaDatabaseDatasource} instances.
 */
public final class MediaDatabaseDatasource_Factory implements Factory<MediaDatabaseDatasource> {
  /**
   * Providers are resolved lazily, on each get() call.
   */
  private final Provider<Context> pContextProvider;
  private final Provider<ContentResolver> pContentResolverProvider;

  public MediaDatabaseDatasource_Factory(Provider<Context> pContextProvider,
      Provider<ContentResolver> pContentResolverProvider) {
    this.pContextProvider = pContextProvider;
    this.pContentResolverProvider = pContentResolverProvider;
  }

  /**
   * Get a new instance of {@link MediaDatabaseDatasource} from the factory.
   */
  @Override
  public MediaDatabaseDatasource get() {
    // Builds a new datasource on every call. The class is marked @Singleton, but this factory
    // keeps no instance.
    return newInstance(pContextProvider.get(), pContentResolverProvider.get());
  }

  /**
   * Creates a new factory from the given {@link Provider} parameters.
   */
  public static MediaDatabaseDatasource_Factory create(Provider<Context> pContextProvider,
      Provider<ContentResolver> pContentResolverProvider) {
    return new MediaDatabaseDatasource_Factory(pContextProvider, pContentResolverProvider);
  }

  /**
   * Constructs a new instance of {@link MediaDatabaseDatasource}.
   */
  public static MediaDatabaseDatasource newInstance(Context pContext,
      ContentResolver pContentResolver) {
    // Argument order follows the constructor: context first, then the resolver.
    return new MediaDatabaseDatasource(pContext, pContentResolver);
  }

}
