/*
 * Builds NewsRepo instances for Dagger. get takes the remote and database sources from the stored
 * providers and passes them to the constructor via newInstance, creating a new repository on each
 * call.
 */
package nl.vi.feature.news.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsRepo_Factory implements Factory<NewsRepo> {
  private final Provider<NewsRetrofitDatasource> mRetrofitProvider;

  private final Provider<NewsDatabaseDatasource> mDatabaseProvider;

  public NewsRepo_Factory(
      Provider<NewsRetrofitDatasource> mRetrofitProvider,
      Provider<NewsDatabaseDatasource> mDatabaseProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
    this.mDatabaseProvider = mDatabaseProvider;
  }

  @Override
  public NewsRepo get() {
    return newInstance(mRetrofitProvider.get(), mDatabaseProvider.get());
  }

  public static NewsRepo_Factory create(Provider<NewsRetrofitDatasource> mRetrofitProvider,
      Provider<NewsDatabaseDatasource> mDatabaseProvider) {
    return new NewsRepo_Factory(mRetrofitProvider, mDatabaseProvider);
  }

  /**
   * Builds a NewsRepo directly from ready instances, without going through providers.
   */
  public static NewsRepo newInstance(NewsRetrofitDatasource mRetrofit,
      NewsDatabaseDatasource mDatabase) {
    return new NewsRepo(mRetrofit, mDatabase);
  }
}
