/*
 * Creates NewsDetailPresenter for dependency injection by taking one instance from each of six
 * providers and passing them to the constructor in its declared order.
 */
package nl.vi.feature.news.detail;

import android.content.ContentResolver;
import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

import nl.vi.feature.news.source.NewsRepo;
import nl.vi.shared.network.KeycloakService;
import nl.vi.shared.util.LotameTracker;

public final class NewsDetailPresenter_Factory implements Factory<NewsDetailPresenter> {
  /**
   * Providers are asked anew on every get(), one per constructor parameter.
   */
  private final Provider<KeycloakService> keyCloakProvider;

  private final Provider<AuthorizationService> serviceProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<NewsRepo> newsRepoProvider;

  private final Provider<LotameTracker> lotameTrackerProvider;

  /**
   * Supplies the Bundle the presenter reads the article and grid item from.
   */
  private final Provider<Bundle> pArgsProvider;

  public NewsDetailPresenter_Factory(
      Provider<KeycloakService> keyCloakProvider,
      Provider<AuthorizationService> serviceProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<NewsRepo> newsRepoProvider,
      Provider<LotameTracker> lotameTrackerProvider,
      Provider<Bundle> pArgsProvider) {
    this.keyCloakProvider = keyCloakProvider;
    this.serviceProvider = serviceProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.newsRepoProvider = newsRepoProvider;
    this.lotameTrackerProvider = lotameTrackerProvider;
    this.pArgsProvider = pArgsProvider;
  }

  @Override
  public NewsDetailPresenter get() {
    return newInstance(
        keyCloakProvider.get(),
        serviceProvider.get(),
        contentResolverProvider.get(),
        newsRepoProvider.get(),
        lotameTrackerProvider.get(),
        pArgsProvider.get());
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get() runs.
   */
  public static NewsDetailPresenter_Factory create(
      Provider<KeycloakService> keyCloakProvider,
      Provider<AuthorizationService> serviceProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<NewsRepo> newsRepoProvider,
      Provider<LotameTracker> lotameTrackerProvider,
      Provider<Bundle> pArgsProvider) {
    return new NewsDetailPresenter_Factory(
        keyCloakProvider,
        serviceProvider,
        contentResolverProvider,
        newsRepoProvider,
        lotameTrackerProvider,
        pArgsProvider);
  }

  /**
   * Builds the presenter directly from ready values without providers; the argument order mirrors
   * the constructor's.
   */
  public static NewsDetailPresenter newInstance(KeycloakService keycloak,
      AuthorizationService service, ContentResolver contentResolver, NewsRepo newsRepo,
      LotameTracker lotameTracker, Bundle args) {
    return new NewsDetailPresenter(
        keycloak, service, contentResolver, newsRepo, lotameTracker, args);
  }
}
