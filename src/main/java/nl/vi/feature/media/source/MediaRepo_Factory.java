package nl.vi.feature.media.source;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} that creates new {@link MediaRepo} instances.
 */
public final class MediaRepo_Factory implements Factory<MediaRepo> {
  /**
   * Dependencies stay as providers until get() is called.
   */
  private final Provider<MediaRetrofitDatasource> retrofitProvider;
  private final Provider<MediaDatabaseDatasource> dbProvider;

  public MediaRepo_Factory(Provider<MediaRetrofitDatasource> retrofitProvider,
      Provider<MediaDatabaseDatasource> dbProvider) {
    this.retrofitProvider = retrofitProvider;
    this.dbProvider = dbProvider;
  }

  /**
   * Get a new instance of {@link MediaRepo} from the factory.
   */
  @Override
  public MediaRepo get() {
    // Every call builds a new repository from freshly resolved sources, and no instance is cached
    // here.
    return newInstance(retrofitProvider.get(), dbProvider.get());
  }

  /**
   * Creates a new factory from the given {@link Provider} parameters.
   */
  public static MediaRepo_Factory create(Provider<MediaRetrofitDatasource> retrofitProvider,
      Provider<MediaDatabaseDatasource> dbProvider) {
    return new MediaRepo_Factory(retrofitProvider, dbProvider);
  }

  /**
   * Constructs a new instance of {@link MediaRepo}.
   */
  public static MediaRepo newInstance(MediaRetrofitDatasource retrofit,
      MediaDatabaseDatasource db) {
    // Order matters: the network source comes first and the database second, as in the
    // constructor.
    return new MediaRepo(retrofit, db);
  }

}
