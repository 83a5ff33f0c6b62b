/*
 * Creates WebPresenter instances for injection. It holds one Provider per constructor argument,
 * and on each get() it pulls a value from each provider and passes them in ContentResolver,
 * LoaderManager, Bundle order. The static create method builds the factory from providers. The
 * static newInstance builds a presenter directly from ready values, and get() goes through it, so
 * both paths share one constructor call.
 */
package nl.vi.feature.web;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private final Provider<ContentResolver> pContentResolverProvider;

  private final Provider<LoaderManager> pLoaderManagerProvider;

  private final Provider<Bundle> pArgsProvider;

  public WebPresenter_Factory(
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    this.pContentResolverProvider = pContentResolverProvider;
    this.pLoaderManagerProvider = pLoaderManagerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  @Override
  public WebPresenter get() {
    return newInstance(pContentResolverProvider.get(), pLoaderManagerProvider.get(), pArgsProvider.get());
  }

  public static WebPresenter_Factory create(
      Provider<ContentResolver> pContentResolverProvider,
      Provider<LoaderManager> pLoaderManagerProvider,
      Provider<Bundle> pArgsProvider) {
    return new WebPresenter_Factory(pContentResolverProvider, pLoaderManagerProvider, pArgsProvider);
  }

  public static WebPresenter newInstance(ContentResolver contentResolver, LoaderManager loaderManager,
      Bundle args) {
    return new WebPresenter(contentResolver, loaderManager, args);
  }
}
