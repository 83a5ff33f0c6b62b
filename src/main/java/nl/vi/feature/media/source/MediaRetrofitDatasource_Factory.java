/*
 * Dagger factory that builds a MediaRetrofitDatasource from a Provider of ApiService. get resolves
 * the provider on each call and passes the result to newInstance, so each call yields a new
 * object; any singleton reuse comes from the component holding this factory.
 */
package nl.vi.feature.media.source;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.vi.shared.network.ApiService;

public final class MediaRetrofitDatasource_Factory implements Factory<MediaRetrofitDatasource> {
  private final Provider<ApiService> pRetrofitProvider;

  public MediaRetrofitDatasource_Factory(Provider<ApiService> pRetrofitProvider) {
    this.pRetrofitProvider = pRetrofitProvider;
  }

  @Override
  public MediaRetrofitDatasource get() {
    return newInstance(pRetrofitProvider.get());
  }

  public static MediaRetrofitDatasource_Factory create(Provider<ApiService> pRetrofitProvider) {
    return new MediaRetrofitDatasource_Factory(pRetrofitProvider);
  }

  public static MediaRetrofitDatasource newInstance(ApiService pRetrofit) {
    return new MediaRetrofitDatasource(pRetrofit);
  }
}
