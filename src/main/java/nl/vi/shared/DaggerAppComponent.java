/*
 * Builds and holds the app's dependency graph: a root component keeps app-wide providers for HTTP
 * clients, Retrofit services, Firebase, the content resolver and the data repositories, and hands
 * out one builder per screen whose subcomponent yields that screen's presenter. Builder.build
 * requires an AppModule and creates default instances of the four network modules when none are
 * given; the constructor then runs initialize, which assigns every provider field in dependency
 * order. Most app-level providers are wrapped in DoubleCheck, so each yields one lazily created
 * instance per root, while the Context provider and the personalisation repository chain build
 * anew on every get. Screen subcomponents are inner classes that read those shared fields
 * directly, add LoaderManager and argument Bundle providers taken from a BaseViewModule, and,
 * except for the match calendar one, cache their presenter for the life of that subcomponent
 * instance.
 */
package nl.vi.shared;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

import nl.vi.feature.fcm.FcmHandlingComponent;
import nl.vi.feature.fcm.FcmHandlingPresenter;
import nl.vi.feature.fcm.FcmHandlingPresenter_Factory;
import nl.vi.feature.intro.WhatsNewPagerComponent;
import nl.vi.feature.intro.WhatsNewPagerPresenter;
import nl.vi.feature.intro.WhatsNewPagerPresenter_Factory;
import nl.vi.feature.intro.kickoff.KickoffComponent;
import nl.vi.feature.intro.kickoff.KickoffPresenter;
import nl.vi.feature.intro.kickoff.KickoffPresenter_Factory;
import nl.vi.feature.intro.page.WhatsNewComponent;
import nl.vi.feature.intro.page.WhatsNewPresenter;
import nl.vi.feature.intro.page.WhatsNewPresenter_Factory;
import nl.vi.feature.main.MainComponent;
import nl.vi.feature.main.MainPresenter;
import nl.vi.feature.main.MainPresenter_Factory;
import nl.vi.feature.match.calendar.CalendarMonthComponent;
import nl.vi.feature.match.calendar.CalendarMonthPresenter;
import nl.vi.feature.match.calendar.CalendarMonthPresenter_Factory;
import nl.vi.feature.match.calendar.StatsMatchCalendarComponent;
import nl.vi.feature.match.calendar.StatsMatchCalendarPresenter;
import nl.vi.feature.match.pager.MatchesPagerComponent;
import nl.vi.feature.match.pager.MatchesPagerPresenter;
import nl.vi.feature.match.pager.MatchesPagerPresenter_Factory;
import nl.vi.feature.media.list.MediaListComponent;
import nl.vi.feature.media.list.MediaListPresenter;
import nl.vi.feature.media.list.MediaListPresenter_Factory;
import nl.vi.feature.media.pager.MediaPagerComponent;
import nl.vi.feature.media.pager.MediaPagerPresenter;
import nl.vi.feature.media.pager.MediaPagerPresenter_Factory;
import nl.vi.feature.media.source.MediaDatabaseDatasource;
import nl.vi.feature.media.source.MediaDatabaseDatasource_Factory;
import nl.vi.feature.media.source.MediaRepo;
import nl.vi.feature.media.source.MediaRepo_Factory;
import nl.vi.feature.media.source.MediaRetrofitDatasource;
import nl.vi.feature.media.source.MediaRetrofitDatasource_Factory;
import nl.vi.feature.more.MoreMenuComponent;
import nl.vi.feature.more.MoreMenuPresenter;
import nl.vi.feature.more.MoreMenuPresenter_Factory;
import nl.vi.feature.more.source.MoreDatabaseDatasource;
import nl.vi.feature.more.source.MoreDatabaseDatasource_Factory;
import nl.vi.feature.more.source.MoreRepo;
import nl.vi.feature.more.source.MoreRepo_Factory;
import nl.vi.feature.more.source.MoreRetrofitDatasource;
import nl.vi.feature.more.source.MoreRetrofitDatasource_Factory;
import nl.vi.feature.my.bookmarks.BookmarksComponent;
import nl.vi.feature.my.bookmarks.BookmarksPresenter;
import nl.vi.feature.my.bookmarks.BookmarksPresenter_Factory;
import nl.vi.feature.my.competition.MyCompetitionListComponent;
import nl.vi.feature.my.competition.MyCompetitionListPresenter;
import nl.vi.feature.my.competition.MyCompetitionListPresenter_Factory;
import nl.vi.feature.my.competition.MyTeamListComponent;
import nl.vi.feature.my.competition.MyTeamListPresenter;
import nl.vi.feature.my.competition.MyTeamListPresenter_Factory;
import nl.vi.feature.my.favorites.FavoritesComponent;
import nl.vi.feature.my.favorites.FavoritesPresenter;
import nl.vi.feature.my.favorites.FavoritesPresenter_Factory;
import nl.vi.feature.my.login.LoginComponent;
import nl.vi.feature.my.login.LoginPresenter;
import nl.vi.feature.my.login.LoginPresenter_Factory;
import nl.vi.feature.my.matches.MyMatchesComponent;
import nl.vi.feature.my.matches.MyMatchesPresenter;
import nl.vi.feature.my.matches.MyMatchesPresenter_Factory;
import nl.vi.feature.my.pager.MyViPagerComponent;
import nl.vi.feature.my.pager.MyViPagerPresenter;
import nl.vi.feature.my.pager.MyViPagerPresenter_Factory;
import nl.vi.feature.my.settings.SettingsComponent;
import nl.vi.feature.my.settings.SettingsPresenter;
import nl.vi.feature.my.settings.SettingsPresenter_Factory;
import nl.vi.feature.my.settings.interests.InterestsComponent;
import nl.vi.feature.my.settings.interests.InterestsPresenter;
import nl.vi.feature.my.settings.interests.InterestsPresenter_Factory;
import nl.vi.feature.my.settings.pager.SettingsPagerComponent;
import nl.vi.feature.my.settings.pager.SettingsPagerPresenter;
import nl.vi.feature.my.settings.pager.SettingsPagerPresenter_Factory;
import nl.vi.feature.my.settings.privacy.SettingsPrivacyComponent;
import nl.vi.feature.my.settings.privacy.SettingsPrivacyPresenter;
import nl.vi.feature.my.settings.privacy.SettingsPrivacyPresenter_Factory;
import nl.vi.feature.my.source.MyDatabaseDatasource;
import nl.vi.feature.my.source.MyDatabaseDatasource_Factory;
import nl.vi.feature.my.source.MyRepo;
import nl.vi.feature.my.source.MyRepo_Factory;
import nl.vi.feature.my.source.PersonalisationDatabaseDatasource;
import nl.vi.feature.my.source.PersonalisationDatabaseDatasource_Factory;
import nl.vi.feature.my.source.PersonalisationRepo;
import nl.vi.feature.my.source.PersonalisationRepo_Factory;
import nl.vi.feature.my.source.PersonalisationRetrofitDatasource;
import nl.vi.feature.my.source.PersonalisationRetrofitDatasource_Factory;
import nl.vi.feature.my.token.TokenComponent;
import nl.vi.feature.my.token.TokenPresenter;
import nl.vi.feature.my.token.TokenPresenter_Factory;
import nl.vi.feature.news.deeplink.ArticleDeeplinkComponent;
import nl.vi.feature.news.deeplink.ArticleDeeplinkPresenter;
import nl.vi.feature.news.deeplink.ArticleDeeplinkPresenter_Factory;
import nl.vi.feature.news.detail.NewsDetailComponent;
import nl.vi.feature.news.detail.NewsDetailPresenter;
import nl.vi.feature.news.detail.NewsDetailPresenter_Factory;
import nl.vi.feature.news.list.NewsListComponent;
import nl.vi.feature.news.list.NewsListPresenter;
import nl.vi.feature.news.list.NewsListPresenter_Factory;
import nl.vi.feature.news.pager.NewsPagerComponent;
import nl.vi.feature.news.pager.NewsPagerPresenter;
import nl.vi.feature.news.pager.NewsPagerPresenter_Factory;
import nl.vi.feature.news.selection.NewsSelectionComponent;
import nl.vi.feature.news.selection.NewsSelectionPresenter;
import nl.vi.feature.news.selection.NewsSelectionPresenter_Factory;
import nl.vi.feature.news.source.NewsDatabaseDatasource;
import nl.vi.feature.news.source.NewsDatabaseDatasource_Factory;
import nl.vi.feature.news.source.NewsRepo;
import nl.vi.feature.news.source.NewsRepo_Factory;
import nl.vi.feature.news.source.NewsRetrofitDatasource;
import nl.vi.feature.news.source.NewsRetrofitDatasource_Factory;
import nl.vi.feature.personalisation.PersonalisationHelper;
import nl.vi.feature.privacy.PrivacyComponent;
import nl.vi.feature.privacy.PrivacyPresenter;
import nl.vi.feature.privacy.PrivacyPresenter_Factory;
import nl.vi.feature.privacy.fragment.edit.PrivacyCustomComponent;
import nl.vi.feature.privacy.fragment.edit.PrivacyCustomPresenter;
import nl.vi.feature.privacy.fragment.edit.PrivacyCustomPresenter_Factory;
import nl.vi.feature.privacy.fragment.intro.PrivacyIntroComponent;
import nl.vi.feature.privacy.fragment.intro.PrivacyIntroPresenter;
import nl.vi.feature.privacy.fragment.intro.PrivacyIntroPresenter_Factory;
import nl.vi.feature.privacy.fragment.settings.PrivacySettingsComponent;
import nl.vi.feature.privacy.fragment.settings.PrivacySettingsPresenter;
import nl.vi.feature.privacy.fragment.settings.PrivacySettingsPresenter_Factory;
import nl.vi.feature.pro.category.ProCategoryComponent;
import nl.vi.feature.pro.category.ProCategoryPresenter;
import nl.vi.feature.pro.category.ProCategoryPresenter_Factory;
import nl.vi.feature.pro.list.ProListComponent;
import nl.vi.feature.pro.list.ProListPresenter;
import nl.vi.feature.pro.list.ProListPresenter_Factory;
import nl.vi.feature.pro.onboarding.ProOnboardingComponent;
import nl.vi.feature.pro.onboarding.ProOnboardingPresenter;
import nl.vi.feature.pro.onboarding.ProOnboardingPresenter_Factory;
import nl.vi.feature.pro.onboarding.page.ProOnboardingPageComponent;
import nl.vi.feature.pro.onboarding.page.ProOnboardingPagePresenter;
import nl.vi.feature.pro.onboarding.page.ProOnboardingPagePresenter_Factory;
import nl.vi.feature.pro.source.ProDatabaseDatasource;
import nl.vi.feature.pro.source.ProDatabaseDatasource_Factory;
import nl.vi.feature.pro.source.ProRepo;
import nl.vi.feature.pro.source.ProRepo_Factory;
import nl.vi.feature.pro.source.ProRetrofitDatasource;
import nl.vi.feature.pro.source.ProRetrofitDatasource_Factory;
import nl.vi.feature.proselection.pager.ProSelectionPagerComponent;
import nl.vi.feature.proselection.pager.ProSelectionPagerPresenter;
import nl.vi.feature.proselection.pager.ProSelectionPagerPresenter_Factory;
import nl.vi.feature.proselection.proall.ProAllComponent;
import nl.vi.feature.proselection.proall.ProAllPresenter;
import nl.vi.feature.proselection.proall.ProAllPresenter_Factory;
import nl.vi.feature.proselection.proselection.ProSelectionComponent;
import nl.vi.feature.proselection.proselection.ProSelectionPresenter;
import nl.vi.feature.proselection.proselection.ProSelectionPresenter_Factory;
import nl.vi.feature.proselection.source.ProSelectionDatabaseDatasource;
import nl.vi.feature.proselection.source.ProSelectionDatabaseDatasource_Factory;
import nl.vi.feature.proselection.source.ProSelectionRepo;
import nl.vi.feature.proselection.source.ProSelectionRepo_Factory;
import nl.vi.feature.proselection.source.ProSelectionRetrofitDatasource;
import nl.vi.feature.proselection.source.ProSelectionRetrofitDatasource_Factory;
import nl.vi.feature.sns.PushService;
import nl.vi.feature.splash.SplashComponent;
import nl.vi.feature.splash.SplashPresenter;
import nl.vi.feature.splash.SplashPresenter_Factory;
import nl.vi.feature.stats.competition.detail.CompetitionDetailComponent;
import nl.vi.feature.stats.competition.detail.CompetitionDetailPresenter;
import nl.vi.feature.stats.competition.detail.CompetitionDetailPresenter_Factory;
import nl.vi.feature.stats.competition.detail.matches.CompetitionMatchesComponent;
import nl.vi.feature.stats.competition.detail.matches.CompetitionMatchesPresenter;
import nl.vi.feature.stats.competition.detail.matches.CompetitionMatchesPresenter_Factory;
import nl.vi.feature.stats.competition.detail.news.CompetitionNewsComponent;
import nl.vi.feature.stats.competition.detail.news.CompetitionNewsPresenter;
import nl.vi.feature.stats.competition.detail.news.CompetitionNewsPresenter_Factory;
import nl.vi.feature.stats.competition.detail.rankings.CompetitionRankingsComponent;
import nl.vi.feature.stats.competition.detail.rankings.CompetitionRankingsPresenter;
import nl.vi.feature.stats.competition.detail.rankings.CompetitionRankingsPresenter_Factory;
import nl.vi.feature.stats.competition.detail.standings.CompetitionStandingsComponent;
import nl.vi.feature.stats.competition.detail.standings.CompetitionStandingsPresenter;
import nl.vi.feature.stats.competition.detail.standings.CompetitionStandingsPresenter_Factory;
import nl.vi.feature.stats.competition.list.StatsCompetitionListComponent;
import nl.vi.feature.stats.competition.list.StatsCompetitionListPresenter;
import nl.vi.feature.stats.competition.list.StatsCompetitionListPresenter_Factory;
import nl.vi.feature.stats.match.detail.MatchDetailComponent;
import nl.vi.feature.stats.match.detail.MatchDetailPresenter;
import nl.vi.feature.stats.match.detail.MatchDetailPresenter_Factory;
import nl.vi.feature.stats.match.list.StatsMatchListComponent;
import nl.vi.feature.stats.match.list.StatsMatchListPresenter;
import nl.vi.feature.stats.match.list.StatsMatchListPresenter_Factory;
import nl.vi.feature.stats.pager.StatsPagerComponent;
import nl.vi.feature.stats.pager.StatsPagerPresenter;
import nl.vi.feature.stats.pager.StatsPagerPresenter_Factory;
import nl.vi.feature.stats.player.PlayerDetailComponent;
import nl.vi.feature.stats.player.PlayerDetailPresenter;
import nl.vi.feature.stats.player.PlayerDetailPresenter_Factory;
import nl.vi.feature.stats.player.career.PlayerCareerComponent;
import nl.vi.feature.stats.player.career.PlayerCareerPresenter;
import nl.vi.feature.stats.player.career.PlayerCareerPresenter_Factory;
import nl.vi.feature.stats.player.news.PlayerNewsComponent;
import nl.vi.feature.stats.player.news.PlayerNewsPresenter;
import nl.vi.feature.stats.player.news.PlayerNewsPresenter_Factory;
import nl.vi.feature.stats.player.passport.PlayerPassportComponent;
import nl.vi.feature.stats.player.passport.PlayerPassportPresenter;
import nl.vi.feature.stats.player.passport.PlayerPassportPresenter_Factory;
import nl.vi.feature.stats.source.StatsApiDatasource;
import nl.vi.feature.stats.source.StatsApiDatasource_Factory;
import nl.vi.feature.stats.source.StatsDatabaseDatasource;
import nl.vi.feature.stats.source.StatsDatabaseDatasource_Factory;
import nl.vi.feature.stats.source.StatsFirebaseDatasource;
import nl.vi.feature.stats.source.StatsFirebaseDatasource_Factory;
import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.feature.stats.source.StatsRepo_Factory;
import nl.vi.feature.stats.team.detail.TeamDetailComponent;
import nl.vi.feature.stats.team.detail.TeamDetailPresenter;
import nl.vi.feature.stats.team.detail.TeamDetailPresenter_Factory;
import nl.vi.feature.stats.team.info.TeamInfoComponent;
import nl.vi.feature.stats.team.info.TeamInfoPresenter;
import nl.vi.feature.stats.team.info.TeamInfoPresenter_Factory;
import nl.vi.feature.stats.team.matches.TeamMatchesComponent;
import nl.vi.feature.stats.team.matches.TeamMatchesPresenter;
import nl.vi.feature.stats.team.matches.TeamMatchesPresenter_Factory;
import nl.vi.feature.stats.team.news.TeamNewsComponent;
import nl.vi.feature.stats.team.news.TeamNewsPresenter;
import nl.vi.feature.stats.team.news.TeamNewsPresenter_Factory;
import nl.vi.feature.stats.team.selection.TeamSelectionComponent;
import nl.vi.feature.stats.team.selection.TeamSelectionPresenter;
import nl.vi.feature.stats.team.selection.TeamSelectionPresenter_Factory;
import nl.vi.feature.web.WebComponent;
import nl.vi.feature.web.WebPresenter;
import nl.vi.feature.web.WebPresenter_Factory;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.BaseViewModule_ProvidesArgsFactory;
import nl.vi.shared.base.BaseViewModule_ProvidesLoaderManagerFactory;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.module.AppModule;
import nl.vi.shared.module.AppModule_ProvidesAuthorizationServiceFactory;
import nl.vi.shared.module.AppModule_ProvidesContentResolverFactory;
import nl.vi.shared.module.AppModule_ProvidesContextFactory;
import nl.vi.shared.module.AppModule_ProvidesFirebaseAuthFactory;
import nl.vi.shared.module.AppModule_ProvidesFirebaseFactory;
import nl.vi.shared.module.AppModule_ProvidesFirebaseHelperFactory;
import nl.vi.shared.module.AppModule_ProvidesGsonFactory;
import nl.vi.shared.module.AppModule_ProvidesLotameTrackerFactory;
import nl.vi.shared.module.AppModule_ProvidesPersonalisationHelperFactory;
import nl.vi.shared.module.FirebaseJsonModule;
import nl.vi.shared.module.FirebaseJsonModule_ProvideApiServiceFactory;
import nl.vi.shared.module.FirebaseJsonModule_ProvideOkClientFactory;
import nl.vi.shared.module.FirebaseJsonModule_ProvideRetrofitFactory;
import nl.vi.shared.module.KeycloakModule;
import nl.vi.shared.module.KeycloakModule_ProvideApiServiceFactory;
import nl.vi.shared.module.KeycloakModule_ProvideOkClientFactory;
import nl.vi.shared.module.KeycloakModule_ProvideRetrofitFactory;
import nl.vi.shared.module.PushModule;
import nl.vi.shared.module.PushModule_ProvideOkClientFactory;
import nl.vi.shared.module.PushModule_ProvidePushApiServiceFactory;
import nl.vi.shared.module.PushModule_ProvideRetrofitFactory;
import nl.vi.shared.module.RetrofitModule;
import nl.vi.shared.module.RetrofitModule_ProvideApiServiceFactory;
import nl.vi.shared.module.RetrofitModule_ProvideOkClientFactory;
import nl.vi.shared.module.RetrofitModule_ProvideRetrofitFactory;
import nl.vi.shared.network.ApiService;
import nl.vi.shared.network.FirebaseJsonService;
import nl.vi.shared.network.KeycloakService;
import nl.vi.shared.util.LotameTracker;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root of the graph. Each instance made by Builder.build owns its own set of cached providers, so
 * two roots built from the same AppModule would still create separate HTTP clients, repositories
 * and Firebase helpers. The unchecked and raw-type warning suppression covers every inner builder
 * and subcomponent declared below as well.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Kept as a field because the match calendar subcomponent calls the context factory's static
  // method with this module directly, instead of going through providesContextProvider; no other
  // member reads it.
  private final AppModule appModule;

  // Push network chain: client, Retrofit and PushService providers, all cached. Only
  // getPushService reaches the end of this chain, so none of the three objects is built until that
  // getter is first called.
  private Provider<OkHttpClient> pushOkClientProvider;

  // One cached Gson instance feeds the push, main API, Firebase JSON and keycloak Retrofit
  // factories and the FirebaseHelper factory, so whatever Gson AppModule returns is shared by all
  // five consumers.
  private Provider<Gson> providesGsonProvider;

  private Provider<Retrofit> pushRetrofitProvider;

  // Not wrapped in DoubleCheck, so every get calls AppModule's context method again; whether the
  // same object comes back depends on that method alone. Many factories here and in the
  // subcomponents receive this provider.
  private Provider<Context> providesContextProvider;

  // Cached ContentResolver, passed to every database datasource factory and to many presenter
  // factories in the subcomponents.
  private Provider<ContentResolver> providesContentResolverProvider;

  // The only stats datasource held at root level. Every subcomponent builds its own StatsRepo, but
  // all of those repos receive this one cached database datasource, so local stats state is shared
  // across screens.
  private Provider<StatsDatabaseDatasource> statsDatabaseDatasourceProvider;

  // FirebaseAuth and FirebaseDatabase are cached, so the FirebaseHelper and the Firebase JSON
  // Retrofit see the same database object.
  private Provider<FirebaseAuth> providesFirebaseAuthProvider;

  private Provider<FirebaseDatabase> providesFirebaseProvider;

  // Main API chain: OkHttp client built from Context, Retrofit from that client and Gson,
  // ApiService from that Retrofit. The ApiService feeds every Retrofit datasource below and each
  // per-screen StatsApiDatasource.
  private Provider<OkHttpClient> apiOkClientProvider;

  private Provider<Retrofit> apiRetrofitProvider;

  private Provider<ApiService> apiServiceProvider;

  // Firebase JSON chain: like the main API chain, except that its Retrofit factory also receives
  // the FirebaseDatabase provider; the resulting service goes into each per-screen
  // StatsApiDatasource next to ApiService.
  private Provider<OkHttpClient> firebaseJsonOkClientProvider;

  private Provider<Retrofit> firebaseJsonRetrofitProvider;

  private Provider<FirebaseJsonService> firebaseJsonApiServiceProvider;

  // Cached helper shared by every per-screen StatsFirebaseDatasource and by the FCM handling and
  // splash presenters.
  private Provider<FirebaseHelper> providesFirebaseHelperProvider;

  // News chain: one Retrofit datasource over ApiService and one database datasource, combined into
  // a single cached NewsRepo that every news-reading screen shares.
  private Provider<NewsRetrofitDatasource> newsRetrofitDatasourceProvider;

  private Provider<NewsDatabaseDatasource> newsDatabaseDatasourceProvider;

  private Provider<NewsRepo> newsRepoProvider;

  private Provider<LotameTracker> providesLotameTrackerProvider;

  // Media chain, built like the news chain; the cached MediaRepo reaches the media list and
  // what's-new pager presenters.
  private Provider<MediaRetrofitDatasource> mediaRetrofitDatasourceProvider;

  private Provider<MediaDatabaseDatasource> mediaDatabaseDatasourceProvider;

  private Provider<MediaRepo> mediaRepoProvider;

  // MyRepo is built from a database datasource only; it has no network source in this graph.
  private Provider<MyDatabaseDatasource> myDatabaseDatasourceProvider;

  private Provider<MyRepo> myRepoProvider;

  // Cached PushService, the last link of the push chain and the value returned by getPushService.
  private Provider<PushService> pushServiceProvider;

  // keycloakOkClientProvider2 and keycloakRetrofitProvider2 form the chain behind
  // keycloakApiServiceProvider; the suffix is part of the field names and nothing else here refers
  // to a version without it.
  private Provider<OkHttpClient> keycloakOkClientProvider2;

  private Provider<Retrofit> keycloakRetrofitProvider2;

  // Cached AuthorizationService, used by the personalisation and pro-selection repositories and by
  // several presenters together with the keycloak service.
  private Provider<AuthorizationService> providesAuthorizationServiceProvider;

  private Provider<KeycloakService> keycloakApiServiceProvider;

  // The three personalisation providers are plain factories with no DoubleCheck: each get of
  // personalisationRepoProvider builds a new repo with a new Retrofit datasource and a new
  // database datasource.
  private Provider<PersonalisationRetrofitDatasource> personalisationRetrofitDatasourceProvider;

  private Provider<PersonalisationDatabaseDatasource> personalisationDatabaseDatasourceProvider;

  private Provider<PersonalisationRepo> personalisationRepoProvider;

  // Cached helper built from the personalisation repo provider, the AuthorizationService and the
  // keycloak service; subcomponents that need personalisation mostly receive this helper rather
  // than the repo.
  private Provider<PersonalisationHelper> providesPersonalisationHelperProvider;

  // Pro chain, built like the news chain; the cached ProRepo is read by the pro list, pro category
  // and what's-new pager presenters.
  private Provider<ProRetrofitDatasource> proRetrofitDatasourceProvider;

  private Provider<ProDatabaseDatasource> proDatabaseDatasourceProvider;

  private Provider<ProRepo> proRepoProvider;

  // Both pro-selection datasources are cached here, but no repo is: the pro-selection, pro-all and
  // bookmarks subcomponents each create their own ProSelectionRepo provider over these two shared
  // datasources.
  private Provider<ProSelectionRetrofitDatasource> proSelectionRetrofitDatasourceProvider;

  private Provider<ProSelectionDatabaseDatasource> proSelectionDatabaseDatasourceProvider;

  // More-menu chain, built like the news chain; its cached MoreRepo is used only by the more-menu
  // presenter.
  private Provider<MoreRetrofitDatasource> moreRetrofitDatasourceProvider;

  private Provider<MoreDatabaseDatasource> moreDatabaseDatasourceProvider;

  private Provider<MoreRepo> moreRepoProvider;

  // Private so that the only way in is Builder.build, which has already replaced every missing
  // network module with a default; every provider field stays null until initialize finishes, so
  // no getter may be reached before construction ends.
  private DaggerAppComponent(
      AppModule appModuleParam,
      RetrofitModule retrofitModuleParam,
      KeycloakModule keycloakModuleParam,
      FirebaseJsonModule firebaseJsonModuleParam,
      PushModule pushModuleParam) {
    // Set before initialize even though initialize reads only the parameter; the match calendar
    // subcomponent reads this field later, each time it builds a presenter.
    this.appModule = appModuleParam;
    initialize(appModuleParam, retrofitModuleParam, keycloakModuleParam, firebaseJsonModuleParam, pushModuleParam);
  }

  // Entry point for callers: the returned Builder must be given an AppModule before build, or
  // build throws.
  public static Builder builder() {
    return new Builder();
  }

  // Assigns every root provider field; nothing is built here, since DoubleCheck and the factories
  // defer work to the first get. Order matters: each create call captures the Provider objects
  // passed at that moment, so a field must be assigned before any line that passes it. Moving the
  // push client assignment below the push Retrofit one, for example, would hand the Retrofit
  // factory a null provider.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final RetrofitModule retrofitModuleParam, final KeycloakModule keycloakModuleParam,
      final FirebaseJsonModule firebaseJsonModuleParam, final PushModule pushModuleParam) {
    // Push client cached first because the push Retrofit factory two lines below captures this
    // provider.
    this.pushOkClientProvider = DoubleCheck.provider(PushModule_ProvideOkClientFactory.create(pushModuleParam));
    // Gson is assigned this early because the push Retrofit, the FirebaseHelper and the API,
    // Firebase JSON and keycloak Retrofit factories all take this provider.
    this.providesGsonProvider = DoubleCheck.provider(AppModule_ProvidesGsonFactory.create(appModuleParam));
    // The Retrofit factory receives providers, not instances, so the client and Gson are only
    // built when PushService is first requested.
    this.pushRetrofitProvider = DoubleCheck.provider(PushModule_ProvideRetrofitFactory.create(pushModuleParam, pushOkClientProvider, providesGsonProvider));
    // Assigned here although the field is declared further down; only the order of assignments
    // inside initialize matters, not declaration order.
    this.pushServiceProvider = DoubleCheck.provider(PushModule_ProvidePushApiServiceFactory.create(pushModuleParam, pushRetrofitProvider));
    // Deliberately not cached, matching the field: each consumer's get goes back to AppModule.
    this.providesContextProvider = AppModule_ProvidesContextFactory.create(appModuleParam);
    // Must precede every database datasource factory below, all of which capture this provider.
    this.providesContentResolverProvider = DoubleCheck.provider(AppModule_ProvidesContentResolverFactory.create(appModuleParam));
    // Cached, so the first screen that builds a StatsRepo creates this datasource and every later
    // StatsRepo reuses it.
    this.statsDatabaseDatasourceProvider = DoubleCheck.provider(StatsDatabaseDatasource_Factory.create(providesContextProvider, providesContentResolverProvider));
    // FirebaseAuth is consumed here only by the FirebaseHelper factory.
    this.providesFirebaseAuthProvider = DoubleCheck.provider(AppModule_ProvidesFirebaseAuthFactory.create(appModuleParam));
    // Must come before both the helper factory and the Firebase JSON Retrofit factory, which
    // capture this provider.
    this.providesFirebaseProvider = DoubleCheck.provider(AppModule_ProvidesFirebaseFactory.create(appModuleParam));
    // The helper combines three cached providers, so it sees the same Gson and FirebaseDatabase as
    // the Firebase JSON Retrofit built a few lines later.
    this.providesFirebaseHelperProvider = DoubleCheck.provider(AppModule_ProvidesFirebaseHelperFactory.create(appModuleParam, providesGsonProvider, providesFirebaseAuthProvider, providesFirebaseProvider));
    // The main API client takes Context; since the client is cached, the Context provider is asked
    // once, when ApiService is first needed.
    this.apiOkClientProvider = DoubleCheck.provider(RetrofitModule_ProvideOkClientFactory.create(retrofitModuleParam, providesContextProvider));
    // Retrofit over the main API client and the shared Gson.
    this.apiRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(retrofitModuleParam, apiOkClientProvider, providesGsonProvider));
    // Must precede all Retrofit datasource factories below, which capture apiServiceProvider.
    this.apiServiceProvider = DoubleCheck.provider(RetrofitModule_ProvideApiServiceFactory.create(retrofitModuleParam, apiRetrofitProvider));
    // Separate client for the Firebase JSON service, also built from Context.
    this.firebaseJsonOkClientProvider = DoubleCheck.provider(FirebaseJsonModule_ProvideOkClientFactory.create(firebaseJsonModuleParam, providesContextProvider));
    // Unlike the other Retrofit factories, this one also captures the FirebaseDatabase provider in
    // addition to client and Gson.
    this.firebaseJsonRetrofitProvider = DoubleCheck.provider(FirebaseJsonModule_ProvideRetrofitFactory.create(firebaseJsonModuleParam, firebaseJsonOkClientProvider, providesGsonProvider, providesFirebaseProvider));
    // The resulting service is consumed only by the per-screen StatsApiDatasource factories.
    this.firebaseJsonApiServiceProvider = DoubleCheck.provider(FirebaseJsonModule_ProvideApiServiceFactory.create(firebaseJsonModuleParam, firebaseJsonRetrofitProvider));
    // Datasource and repo are cached, so each news screen talks to the same NewsRepo instance and
    // the same two underlying datasources.
    this.newsRetrofitDatasourceProvider = DoubleCheck.provider(NewsRetrofitDatasource_Factory.create(apiServiceProvider));
    // Database side of the news repo, reading through the shared ContentResolver.
    this.newsDatabaseDatasourceProvider = DoubleCheck.provider(NewsDatabaseDatasource_Factory.create(providesContextProvider, providesContentResolverProvider));
    // Both datasource providers must already be assigned; the repo factory captures them here.
    this.newsRepoProvider = DoubleCheck.provider(NewsRepo_Factory.create(newsRetrofitDatasourceProvider, newsDatabaseDatasourceProvider));
    // Cached tracker built from Context and shared by the news list, news detail, splash, news
    // selection and pro-selection pager presenters.
    this.providesLotameTrackerProvider = DoubleCheck.provider(AppModule_ProvidesLotameTrackerFactory.create(appModuleParam, providesContextProvider));
    // Media chain, ordered datasources first, repo last, for the same capture rule as the news
    // chain.
    this.mediaRetrofitDatasourceProvider = DoubleCheck.provider(MediaRetrofitDatasource_Factory.create(apiServiceProvider));
    this.mediaDatabaseDatasourceProvider = DoubleCheck.provider(MediaDatabaseDatasource_Factory.create(providesContextProvider, providesContentResolverProvider));
    this.mediaRepoProvider = DoubleCheck.provider(MediaRepo_Factory.create(mediaRetrofitDatasourceProvider, mediaDatabaseDatasourceProvider));
    this.myDatabaseDatasourceProvider = DoubleCheck.provider(MyDatabaseDatasource_Factory.create(providesContextProvider, providesContentResolverProvider));
    // MyRepo wraps only the database datasource assigned on the line above.
    this.myRepoProvider = DoubleCheck.provider(MyRepo_Factory.create(myDatabaseDatasourceProvider));
    // Keycloak client built from Context; its Retrofit below reuses the shared Gson.
    this.keycloakOkClientProvider2 = DoubleCheck.provider(KeycloakModule_ProvideOkClientFactory.create(keycloakModuleParam, providesContextProvider));
    this.keycloakRetrofitProvider2 = DoubleCheck.provider(KeycloakModule_ProvideRetrofitFactory.create(keycloakModuleParam, keycloakOkClientProvider2, providesGsonProvider));
    // The AuthorizationService sits between the keycloak Retrofit and service lines but depends on
    // neither; it only has to come before the personalisation lines, which capture it.
    this.providesAuthorizationServiceProvider = DoubleCheck.provider(AppModule_ProvidesAuthorizationServiceFactory.create(appModuleParam));
    // Cached keycloak service; it must precede the personalisation helper factory and every
    // subcomponent that passes it to a presenter.
    this.keycloakApiServiceProvider = DoubleCheck.provider(KeycloakModule_ProvideApiServiceFactory.create(keycloakModuleParam, keycloakRetrofitProvider2));
    // No DoubleCheck: each personalisation repo built later gets its own Retrofit datasource over
    // the shared ApiService.
    this.personalisationRetrofitDatasourceProvider = PersonalisationRetrofitDatasource_Factory.create(apiServiceProvider);
    // Also uncached, so each new repo also gets its own database datasource.
    this.personalisationDatabaseDatasourceProvider = PersonalisationDatabaseDatasource_Factory.create(providesContextProvider, providesContentResolverProvider);
    // Uncached repo over the two uncached datasources plus the cached AuthorizationService.
    // Example: one InterestsComponent presenter plus the helper's first build yields two separate
    // repos, each with its own pair of datasources.
    this.personalisationRepoProvider = PersonalisationRepo_Factory.create(personalisationRetrofitDatasourceProvider, personalisationDatabaseDatasourceProvider, providesAuthorizationServiceProvider);
    // The helper is cached, so it is built once; whatever repo the factory takes from the uncached
    // repo provider at that time stays with that helper for the life of this root.
    this.providesPersonalisationHelperProvider = DoubleCheck.provider(AppModule_ProvidesPersonalisationHelperFactory.create(appModuleParam, personalisationRepoProvider, providesAuthorizationServiceProvider, keycloakApiServiceProvider));
    // Pro chain, cached throughout like the news chain.
    this.proRetrofitDatasourceProvider = DoubleCheck.provider(ProRetrofitDatasource_Factory.create(apiServiceProvider));
    this.proDatabaseDatasourceProvider = DoubleCheck.provider(ProDatabaseDatasource_Factory.create(providesContextProvider, providesContentResolverProvider));
    this.proRepoProvider = DoubleCheck.provider(ProRepo_Factory.create(proRetrofitDatasourceProvider, proDatabaseDatasourceProvider));
    // Only the two pro-selection datasources are created at root level; the repo over them is
    // created inside each subcomponent that needs it.
    this.proSelectionRetrofitDatasourceProvider = DoubleCheck.provider(ProSelectionRetrofitDatasource_Factory.create(apiServiceProvider));
    this.proSelectionDatabaseDatasourceProvider = DoubleCheck.provider(ProSelectionDatabaseDatasource_Factory.create(providesContextProvider, providesContentResolverProvider));
    // More-menu chain, ordered datasources first and repo last.
    this.moreRetrofitDatasourceProvider = DoubleCheck.provider(MoreRetrofitDatasource_Factory.create(apiServiceProvider));
    this.moreDatabaseDatasourceProvider = DoubleCheck.provider(MoreDatabaseDatasource_Factory.create(providesContextProvider, providesContentResolverProvider));
    // Last assignment; after this every root field is non-null and the subcomponent builders may
    // be used.
    this.moreRepoProvider = DoubleCheck.provider(MoreRepo_Factory.create(moreRetrofitDatasourceProvider, moreDatabaseDatasourceProvider));
  }

  // Each getter returns a brand-new builder, so each call leads to an independent subcomponent
  // whose cached presenter lives only as long as that subcomponent; calling create twice on the
  // same builder also yields two subcomponents and therefore two presenters.
  @Override
  public FcmHandlingComponent.Builder getFcmHandlingBuilder() {
    return new FcmHandlingComponentBuilder();
  }

  // Main screen builder; its subcomponent needs the BaseViewModule only for the LoaderManager.
  @Override
  public MainComponent.Builder getMainComponentBuilder() {
    return new MainComponentBuilder();
  }

  // News pager builder; its subcomponent uses only the argument Bundle from the module.
  @Override
  public NewsPagerComponent.Builder getNewsPagerComponentBuilder() {
    return new NewsPagerComponentBuilder();
  }

  @Override
  public NewsListComponent.Builder getNewsListComponentBuilder() {
    return new NewsListComponentBuilder();
  }

  // The getter name says video list, but it returns the MediaListComponent builder.
  @Override
  public MediaListComponent.Builder getVideoListComponentBuilder() {
    return new MediaListComponentBuilder();
  }

  // The getter name leaves out "Pager", but it returns the MyViPagerComponent builder.
  @Override
  public MyViPagerComponent.Builder getMyViComponentBuilder() {
    return new MyViPagerComponentBuilder();
  }

  @Override
  public NewsDetailComponent.Builder getNewsDetailComponentBuilder() {
    return new NewsDetailComponentBuilder();
  }

  @Override
  public StatsPagerComponent.Builder getStatsPagerComponentBuilder() {
    return new StatsPagerComponentBuilder();
  }

  @Override
  public StatsMatchListComponent.Builder getStatsMatchListComponentBuilder() {
    return new StatsMatchListComponentBuilder();
  }

  // The subcomponent from this builder does not cache its presenter: every providePresenter call
  // builds a new presenter and a new StatsRepo.
  @Override
  public StatsMatchCalendarComponent.Builder getStatsMatchCalendarComponentBuilder() {
    return new StatsMatchCalendarComponentBuilder();
  }

  @Override
  public StatsCompetitionListComponent.Builder getStatsCompetitionListComponentBuilder() {
    return new StatsCompetitionListComponentBuilder();
  }

  @Override
  public MyCompetitionListComponent.Builder getMyCompetitionListComponentBuilder() {
    return new MyCompetitionListComponentBuilder();
  }

  @Override
  public SplashComponent.Builder getSplashComponentBuilder() {
    return new SplashComponentBuilder();
  }

  @Override
  public MatchDetailComponent.Builder getMatchDetailComponentBuilder() {
    return new MatchDetailComponentBuilder();
  }

  @Override
  public SettingsComponent.Builder getSettingsComponentBuilder() {
    return new SettingsComponentBuilder();
  }

  @Override
  public SettingsPagerComponent.Builder getSettingsPagerComponentBuilder() {
    return new SettingsPagerComponentBuilder();
  }

  // The player detail builder ignores the module it is given; its presenter factory takes no
  // inputs.
  @Override
  public PlayerDetailComponent.Builder getPlayerDetailComponentBuilder() {
    return new PlayerDetailComponentBuilder();
  }

  @Override
  public TokenComponent.Builder getTokenComponentBuilder() {
    return new TokenComponentBuilder();
  }

  @Override
  public MyMatchesComponent.Builder getMyMatchesComponentBuilder() {
    return new MyMatchesComponentBuilder();
  }

  @Override
  public CompetitionDetailComponent.Builder getCompetitionDetailComponentBuilder() {
    return new CompetitionDetailComponentBuilder();
  }

  @Override
  public CompetitionMatchesComponent.Builder getCompetitionMatchesComponentBuilder() {
    return new CompetitionMatchesComponentBuilder();
  }

  @Override
  public CompetitionNewsComponent.Builder getCompetitionNewsComponentBuilder() {
    return new CompetitionNewsComponentBuilder();
  }

  // Standings and matches builders lead to subcomponents that wire their presenters with the same
  // four inputs in the same order.
  @Override
  public CompetitionStandingsComponent.Builder getCompetitionStandingsComponentBuilder() {
    return new CompetitionStandingsComponentBuilder();
  }

  @Override
  public CompetitionRankingsComponent.Builder getCompetitionRankingsComponentBuilder() {
    return new CompetitionRankingsComponentBuilder();
  }

  @Override
  public FavoritesComponent.Builder getFavoritesComponentBuilder() {
    return new FavoritesComponentBuilder();
  }

  @Override
  public WhatsNewPagerComponent.Builder getWhatsNewPagerComponentBuilder() {
    return new WhatsNewPagerComponentBuilder();
  }

  @Override
  public WhatsNewComponent.Builder getWhatsNewComponentBuilder() {
    return new WhatsNewComponentBuilder();
  }

  @Override
  public TeamDetailComponent.Builder getTeamDetailComponentBuilder() {
    return new TeamDetailComponentBuilder();
  }

  @Override
  public TeamInfoComponent.Builder getTeamInfoComponentBuilder() {
    return new TeamInfoComponentBuilder();
  }

  @Override
  public TeamMatchesComponent.Builder getTeamMatchesComponentBuilder() {
    return new TeamMatchesComponentBuilder();
  }

  @Override
  public TeamNewsComponent.Builder getTeamNewsComponentBuilder() {
    return new TeamNewsComponentBuilder();
  }

  @Override
  public TeamSelectionComponent.Builder getTeamSelectionComponentBuilder() {
    return new TeamSelectionComponentBuilder();
  }

  @Override
  public PlayerPassportComponent.Builder getPlayerPassportComponentBuilder() {
    return new PlayerPassportComponentBuilder();
  }

  @Override
  public PlayerCareerComponent.Builder getPlayerCareerComponentBuilder() {
    return new PlayerCareerComponentBuilder();
  }

  // Login builder; its subcomponent needs only the argument Bundle from the module.
  @Override
  public LoginComponent.Builder getLoginComponentBuilder() {
    return new LoginComponentBuilder();
  }

  @Override
  public NewsSelectionComponent.Builder getNewsSelectionComponentBuilder() {
    return new NewsSelectionComponentBuilder();
  }

  @Override
  public ProListComponent.Builder getProListComponentBuilder() {
    return new ProListComponentBuilder();
  }

  @Override
  public ProCategoryComponent.Builder getProCategoryComponentBuilder() {
    return new ProCategoryComponentBuilder();
  }

  @Override
  public PlayerNewsComponent.Builder getPlayerNewsComponentBuilder() {
    return new PlayerNewsComponentBuilder();
  }

  @Override
  public WebComponent.Builder getWebComponentBuilder() {
    return new WebComponentBuilder();
  }

  @Override
  public ArticleDeeplinkComponent.Builder getArticleDeeplinkComponentBuilder() {
    return new ArticleDeeplinkComponentBuilder();
  }

  @Override
  public ProOnboardingComponent.Builder getProOnboardingComponentBuilder() {
    return new ProOnboardingComponentBuilder();
  }

  @Override
  public ProOnboardingPageComponent.Builder getProOnboardingPageComponentBuilder() {
    return new ProOnboardingPageComponentBuilder();
  }

  @Override
  public KickoffComponent.Builder getKickoffComponentBuilder() {
    return new KickoffComponentBuilder();
  }

  @Override
  public MediaPagerComponent.Builder getMediaPagerComponentBuilder() {
    return new MediaPagerComponentBuilder();
  }

  @Override
  public MyTeamListComponent.Builder getMyTeamListComponentBuilder() {
    return new MyTeamListComponentBuilder();
  }

  @Override
  public MatchesPagerComponent.Builder getMatchesPagerComponentBuilder() {
    return new MatchesPagerComponentBuilder();
  }

  @Override
  public ProSelectionPagerComponent.Builder getProSelectionPagerComponentBuilder() {
    return new ProSelectionPagerComponentBuilder();
  }

  // Pro-selection, pro-all and bookmarks builders each lead to a fresh ProSelectionRepo over the
  // shared pro-selection datasources.
  @Override
  public ProSelectionComponent.Builder getProSelectionComponentBuilder() {
    return new ProSelectionComponentBuilder();
  }

  @Override
  public ProAllComponent.Builder getProAllComponentBuilder() {
    return new ProAllComponentBuilder();
  }

  @Override
  public CalendarMonthComponent.Builder getCalendarMonthComponentBuilder() {
    return new CalendarMonthComponentBuilder();
  }

  // Builders for the four privacy screens and for settings privacy all discard the module and
  // build presenters without inputs.
  @Override
  public PrivacyIntroComponent.Builder getPrivacyIntroComponentBuilder() {
    return new PrivacyIntroComponentBuilder();
  }

  @Override
  public PrivacySettingsComponent.Builder getPrivacySettingsComponentBuilder() {
    return new PrivacySettingsComponentBuilder();
  }

  @Override
  public PrivacyCustomComponent.Builder getPrivacyCustomComponentBuilder() {
    return new PrivacyCustomComponentBuilder();
  }

  @Override
  public PrivacyComponent.Builder getPrivacyComponentBuilder() {
    return new PrivacyComponentBuilder();
  }

  @Override
  public SettingsPrivacyComponent.Builder getSettingsPrivacyComponentBuilder() {
    return new SettingsPrivacyComponentBuilder();
  }

  // Interests builder; its subcomponent wires the uncached personalisation repo directly, not the
  // cached helper.
  @Override
  public InterestsComponent.Builder getInterestsComponentBuilder() {
    return new InterestsComponentBuilder();
  }

  // The getter name says menu, but it returns the MoreMenuComponent builder.
  @Override
  public MoreMenuComponent.Builder getMenuComponentBuilder() {
    return new MoreMenuComponentBuilder();
  }

  @Override
  public BookmarksComponent.Builder getBookmarksComponentBuilder() {
    return new BookmarksComponentBuilder();
  }

  // The only direct object getter on the root: returns the cached PushService, building the push
  // client, Retrofit and service on the first call and returning that same instance afterwards.
  @Override
  public PushService getPushService() {
    return pushServiceProvider.get();
  }

  // Collects the five modules for build. Each setter rejects null at once with a
  // NullPointerException from checkNotNull, so a null argument is reported at the setter call
  // rather than later at build.
  public static final class Builder {
    /**
     * The only module build insists on; the other four may stay null until build replaces them.
     */
    private AppModule appModule;

    private RetrofitModule retrofitModule;

    private KeycloakModule keycloakModule;

    private FirebaseJsonModule firebaseJsonModule;

    private PushModule pushModule;

    private Builder() {
    }

    /**
     * Returns this for chaining; calling a setter twice keeps the last module passed.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder keycloakModule(KeycloakModule keycloakModule) {
      this.keycloakModule = Preconditions.checkNotNull(keycloakModule);
      return this;
    }

    public Builder firebaseJsonModule(FirebaseJsonModule firebaseJsonModule) {
      this.firebaseJsonModule = Preconditions.checkNotNull(firebaseJsonModule);
      return this;
    }

    public Builder pushModule(PushModule pushModule) {
      this.pushModule = Preconditions.checkNotNull(pushModule);
      return this;
    }

    /**
     * Turns the collected modules into a root. Example: builder().appModule(m).build() constructs
     * a new RetrofitModule, KeycloakModule, FirebaseJsonModule and PushModule with their
     * no-argument constructors and passes them with m to the constructor.
     */
    public AppComponent build() {
      // Throws IllegalStateException when appModule was never set, since many root providers,
      // among them Context, Gson and Firebase, come from it.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // A module supplied through its setter is kept as is; only a missing one gets a default.
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (keycloakModule == null) {
        this.keycloakModule = new KeycloakModule();
      }
      if (firebaseJsonModule == null) {
        this.firebaseJsonModule = new FirebaseJsonModule();
      }
      if (pushModule == null) {
        this.pushModule = new PushModule();
      }
      // Each build call creates a separate root, even when the same builder is reused.
      return new DaggerAppComponent(appModule, retrofitModule, keycloakModule, firebaseJsonModule, pushModule);
    }
  }

  // Builder shape shared by most screen builders: it stores one BaseViewModule and create hands it
  // to a new subcomponent. The FCM handling subcomponent reads both the LoaderManager and the
  // argument Bundle from it.
  private final class FcmHandlingComponentBuilder implements FcmHandlingComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public FcmHandlingComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      // Rejects null right here; a second call replaces the stored module.
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public FcmHandlingComponent create() {
      // Throws IllegalStateException if setBaseViewModule was never called, so a subcomponent
      // never starts without its module.
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      // A new subcomponent on every create; the stored module is shared by all subcomponents this
      // builder creates.
      return new FcmHandlingComponentImpl(baseViewModule);
    }
  }

  // Main screen builder; the module is required even though the main subcomponent reads only the
  // LoaderManager from it.
  private final class MainComponentBuilder implements MainComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public MainComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public MainComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new MainComponentImpl(baseViewModule);
    }
  }

  // News pager builder; the subcomponent reads only the argument Bundle from the module.
  private final class NewsPagerComponentBuilder implements NewsPagerComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public NewsPagerComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public NewsPagerComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new NewsPagerComponentImpl(baseViewModule);
    }
  }

  // News list builder; the module supplies both LoaderManager and argument Bundle.
  private final class NewsListComponentBuilder implements NewsListComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public NewsListComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public NewsListComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new NewsListComponentImpl(baseViewModule);
    }
  }

  // Media list builder; the module supplies LoaderManager and argument Bundle.
  private final class MediaListComponentBuilder implements MediaListComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public MediaListComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public MediaListComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new MediaListComponentImpl(baseViewModule);
    }
  }

  // My-VI pager builder; only the argument Bundle is read from the module.
  private final class MyViPagerComponentBuilder implements MyViPagerComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public MyViPagerComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public MyViPagerComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new MyViPagerComponentImpl(baseViewModule);
    }
  }

  // News detail builder; only the argument Bundle is read from the module.
  private final class NewsDetailComponentBuilder implements NewsDetailComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public NewsDetailComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public NewsDetailComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new NewsDetailComponentImpl(baseViewModule);
    }
  }

  // Stats pager builder; the module supplies both LoaderManager and argument Bundle.
  private final class StatsPagerComponentBuilder implements StatsPagerComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public StatsPagerComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public StatsPagerComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new StatsPagerComponentImpl(baseViewModule);
    }
  }

  // Stats match list builder; the module supplies LoaderManager and argument Bundle.
  private final class StatsMatchListComponentBuilder implements StatsMatchListComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public StatsMatchListComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public StatsMatchListComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new StatsMatchListComponentImpl(baseViewModule);
    }
  }

  // Match calendar builder; the subcomponent keeps the module itself and reads only its
  // LoaderManager, at each presenter build.
  private final class StatsMatchCalendarComponentBuilder implements StatsMatchCalendarComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public StatsMatchCalendarComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public StatsMatchCalendarComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new StatsMatchCalendarComponentImpl(baseViewModule);
    }
  }

  // Stats competition list builder; LoaderManager and argument Bundle come from the module.
  private final class StatsCompetitionListComponentBuilder implements StatsCompetitionListComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public StatsCompetitionListComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public StatsCompetitionListComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new StatsCompetitionListComponentImpl(baseViewModule);
    }
  }

  // My competition list builder; same module needs as the stats competition list.
  private final class MyCompetitionListComponentBuilder implements MyCompetitionListComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public MyCompetitionListComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public MyCompetitionListComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new MyCompetitionListComponentImpl(baseViewModule);
    }
  }

  // Splash builder; only the argument Bundle is read from the module.
  private final class SplashComponentBuilder implements SplashComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public SplashComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public SplashComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new SplashComponentImpl(baseViewModule);
    }
  }

  // Match detail builder; LoaderManager and argument Bundle come from the module.
  private final class MatchDetailComponentBuilder implements MatchDetailComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public MatchDetailComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public MatchDetailComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new MatchDetailComponentImpl(baseViewModule);
    }
  }

  // Settings builder; LoaderManager and argument Bundle come from the module.
  private final class SettingsComponentBuilder implements SettingsComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public SettingsComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public SettingsComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new SettingsComponentImpl(baseViewModule);
    }
  }

  // Settings pager builder; only the argument Bundle is read.
  private final class SettingsPagerComponentBuilder implements SettingsPagerComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public SettingsPagerComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public SettingsPagerComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new SettingsPagerComponentImpl(baseViewModule);
    }
  }

  // Unlike most builders this one has no field: the player detail presenter takes no inputs, so
  // the module is checked and then dropped.
  private final class PlayerDetailComponentBuilder implements PlayerDetailComponent.Builder {
    /**
     * Marked deprecated; calling it is optional, because create needs no module.
     */
    @Override
    @Deprecated
    public PlayerDetailComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      // Still rejects null, but the module is not stored anywhere.
      Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public PlayerDetailComponent create() {
      // No requirement check: create succeeds whether or not setBaseViewModule was ever called.
      return new PlayerDetailComponentImpl();
    }
  }

  // Token builder; LoaderManager and argument Bundle come from the module.
  private final class TokenComponentBuilder implements TokenComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public TokenComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public TokenComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new TokenComponentImpl(baseViewModule);
    }
  }

  // My matches builder; LoaderManager and argument Bundle come from the module.
  private final class MyMatchesComponentBuilder implements MyMatchesComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public MyMatchesComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public MyMatchesComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new MyMatchesComponentImpl(baseViewModule);
    }
  }

  // Competition detail builder; LoaderManager and argument Bundle come from the module.
  private final class CompetitionDetailComponentBuilder implements CompetitionDetailComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public CompetitionDetailComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public CompetitionDetailComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new CompetitionDetailComponentImpl(baseViewModule);
    }
  }

  // Competition matches builder; LoaderManager and argument Bundle come from the module.
  private final class CompetitionMatchesComponentBuilder implements CompetitionMatchesComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public CompetitionMatchesComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public CompetitionMatchesComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new CompetitionMatchesComponentImpl(baseViewModule);
    }
  }

  // Competition news builder; LoaderManager and argument Bundle come from the module.
  private final class CompetitionNewsComponentBuilder implements CompetitionNewsComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public CompetitionNewsComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public CompetitionNewsComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new CompetitionNewsComponentImpl(baseViewModule);
    }
  }

  // Competition standings builder; LoaderManager and argument Bundle come from the module.
  private final class CompetitionStandingsComponentBuilder implements CompetitionStandingsComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public CompetitionStandingsComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public CompetitionStandingsComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new CompetitionStandingsComponentImpl(baseViewModule);
    }
  }

  // Competition rankings builder; LoaderManager and argument Bundle come from the module.
  private final class CompetitionRankingsComponentBuilder implements CompetitionRankingsComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public CompetitionRankingsComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public CompetitionRankingsComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new CompetitionRankingsComponentImpl(baseViewModule);
    }
  }

  // Favorites builder; LoaderManager and argument Bundle come from the module.
  private final class FavoritesComponentBuilder implements FavoritesComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public FavoritesComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public FavoritesComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new FavoritesComponentImpl(baseViewModule);
    }
  }

  // What's-new pager builder; LoaderManager and argument Bundle come from the module.
  private final class WhatsNewPagerComponentBuilder implements WhatsNewPagerComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public WhatsNewPagerComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public WhatsNewPagerComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new WhatsNewPagerComponentImpl(baseViewModule);
    }
  }

  // Single what's-new page builder; LoaderManager and argument Bundle come from the module.
  private final class WhatsNewComponentBuilder implements WhatsNewComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public WhatsNewComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public WhatsNewComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new WhatsNewComponentImpl(baseViewModule);
    }
  }

  // Team detail builder; LoaderManager and argument Bundle come from the module.
  private final class TeamDetailComponentBuilder implements TeamDetailComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public TeamDetailComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public TeamDetailComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new TeamDetailComponentImpl(baseViewModule);
    }
  }

  // Team info builder; LoaderManager and argument Bundle come from the module.
  private final class TeamInfoComponentBuilder implements TeamInfoComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public TeamInfoComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public TeamInfoComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new TeamInfoComponentImpl(baseViewModule);
    }
  }

  // Team matches builder; LoaderManager and argument Bundle come from the module.
  private final class TeamMatchesComponentBuilder implements TeamMatchesComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public TeamMatchesComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public TeamMatchesComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new TeamMatchesComponentImpl(baseViewModule);
    }
  }

  // Team news builder; LoaderManager and argument Bundle come from the module.
  private final class TeamNewsComponentBuilder implements TeamNewsComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public TeamNewsComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public TeamNewsComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new TeamNewsComponentImpl(baseViewModule);
    }
  }

  // Team selection builder; LoaderManager and argument Bundle come from the module.
  private final class TeamSelectionComponentBuilder implements TeamSelectionComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public TeamSelectionComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public TeamSelectionComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new TeamSelectionComponentImpl(baseViewModule);
    }
  }

  // Player passport builder; LoaderManager and argument Bundle come from the module.
  private final class PlayerPassportComponentBuilder implements PlayerPassportComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public PlayerPassportComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public PlayerPassportComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new PlayerPassportComponentImpl(baseViewModule);
    }
  }

  // Player career builder; LoaderManager and argument Bundle come from the module.
  private final class PlayerCareerComponentBuilder implements PlayerCareerComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public PlayerCareerComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public PlayerCareerComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new PlayerCareerComponentImpl(baseViewModule);
    }
  }

  // Login builder; the module is required although only its argument Bundle is read.
  private final class LoginComponentBuilder implements LoginComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public LoginComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public LoginComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new LoginComponentImpl(baseViewModule);
    }
  }

  // News selection builder; LoaderManager and argument Bundle come from the module.
  private final class NewsSelectionComponentBuilder implements NewsSelectionComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public NewsSelectionComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public NewsSelectionComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new NewsSelectionComponentImpl(baseViewModule);
    }
  }

  // Pro list builder; LoaderManager and argument Bundle come from the module.
  private final class ProListComponentBuilder implements ProListComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public ProListComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public ProListComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new ProListComponentImpl(baseViewModule);
    }
  }

  // Pro category builder; LoaderManager and argument Bundle come from the module.
  private final class ProCategoryComponentBuilder implements ProCategoryComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public ProCategoryComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public ProCategoryComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new ProCategoryComponentImpl(baseViewModule);
    }
  }

  // Player news builder; LoaderManager and argument Bundle come from the module.
  private final class PlayerNewsComponentBuilder implements PlayerNewsComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public PlayerNewsComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public PlayerNewsComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new PlayerNewsComponentImpl(baseViewModule);
    }
  }

  // Web screen builder; LoaderManager and argument Bundle come from the module.
  private final class WebComponentBuilder implements WebComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public WebComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public WebComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new WebComponentImpl(baseViewModule);
    }
  }

  // Article deep-link builder; LoaderManager and argument Bundle come from the module.
  private final class ArticleDeeplinkComponentBuilder implements ArticleDeeplinkComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public ArticleDeeplinkComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public ArticleDeeplinkComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new ArticleDeeplinkComponentImpl(baseViewModule);
    }
  }

  // Pro onboarding builder; LoaderManager and argument Bundle come from the module.
  private final class ProOnboardingComponentBuilder implements ProOnboardingComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public ProOnboardingComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public ProOnboardingComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new ProOnboardingComponentImpl(baseViewModule);
    }
  }

  // Pro onboarding page builder; LoaderManager and argument Bundle come from the module.
  private final class ProOnboardingPageComponentBuilder implements ProOnboardingPageComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public ProOnboardingPageComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public ProOnboardingPageComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new ProOnboardingPageComponentImpl(baseViewModule);
    }
  }

  // Kickoff builder; LoaderManager and argument Bundle come from the module.
  private final class KickoffComponentBuilder implements KickoffComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public KickoffComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public KickoffComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new KickoffComponentImpl(baseViewModule);
    }
  }

  // Media pager builder; LoaderManager and argument Bundle come from the module.
  private final class MediaPagerComponentBuilder implements MediaPagerComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public MediaPagerComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public MediaPagerComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new MediaPagerComponentImpl(baseViewModule);
    }
  }

  // My team list builder; LoaderManager and argument Bundle come from the module.
  private final class MyTeamListComponentBuilder implements MyTeamListComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public MyTeamListComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public MyTeamListComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new MyTeamListComponentImpl(baseViewModule);
    }
  }

  // Matches pager builder; LoaderManager and argument Bundle come from the module.
  private final class MatchesPagerComponentBuilder implements MatchesPagerComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public MatchesPagerComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public MatchesPagerComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new MatchesPagerComponentImpl(baseViewModule);
    }
  }

  // Pro-selection pager builder; only the argument Bundle is read from the module.
  private final class ProSelectionPagerComponentBuilder implements ProSelectionPagerComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public ProSelectionPagerComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public ProSelectionPagerComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new ProSelectionPagerComponentImpl(baseViewModule);
    }
  }

  // Pro-selection builder; LoaderManager and argument Bundle come from the module.
  private final class ProSelectionComponentBuilder implements ProSelectionComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public ProSelectionComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public ProSelectionComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new ProSelectionComponentImpl(baseViewModule);
    }
  }

  // Pro-all builder; LoaderManager and argument Bundle come from the module.
  private final class ProAllComponentBuilder implements ProAllComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public ProAllComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public ProAllComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new ProAllComponentImpl(baseViewModule);
    }
  }

  // Calendar month builder; LoaderManager and argument Bundle come from the module.
  private final class CalendarMonthComponentBuilder implements CalendarMonthComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public CalendarMonthComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public CalendarMonthComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new CalendarMonthComponentImpl(baseViewModule);
    }
  }

  // Privacy intro builder without a field: the module is checked for null and discarded, and
  // create needs nothing.
  private final class PrivacyIntroComponentBuilder implements PrivacyIntroComponent.Builder {
    @Override
    @Deprecated
    public PrivacyIntroComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public PrivacyIntroComponent create() {
      // Builds the subcomponent whether or not a module was set.
      return new PrivacyIntroComponentImpl();
    }
  }

  // Privacy settings builder; like the privacy intro one, the module is checked and discarded.
  private final class PrivacySettingsComponentBuilder implements PrivacySettingsComponent.Builder {
    @Override
    @Deprecated
    public PrivacySettingsComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public PrivacySettingsComponent create() {
      return new PrivacySettingsComponentImpl();
    }
  }

  // Custom privacy builder; the module is checked and discarded.
  private final class PrivacyCustomComponentBuilder implements PrivacyCustomComponent.Builder {
    @Override
    @Deprecated
    public PrivacyCustomComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public PrivacyCustomComponent create() {
      return new PrivacyCustomComponentImpl();
    }
  }

  // Privacy builder; the module is checked and discarded.
  private final class PrivacyComponentBuilder implements PrivacyComponent.Builder {
    @Override
    @Deprecated
    public PrivacyComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public PrivacyComponent create() {
      return new PrivacyComponentImpl();
    }
  }

  // Settings privacy builder; the module is checked and discarded.
  private final class SettingsPrivacyComponentBuilder implements SettingsPrivacyComponent.Builder {
    @Override
    @Deprecated
    public SettingsPrivacyComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public SettingsPrivacyComponent create() {
      return new SettingsPrivacyComponentImpl();
    }
  }

  // Interests builder; the subcomponent reads only the LoaderManager from the module.
  private final class InterestsComponentBuilder implements InterestsComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public InterestsComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public InterestsComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new InterestsComponentImpl(baseViewModule);
    }
  }

  // More-menu builder; the subcomponent reads only the LoaderManager.
  private final class MoreMenuComponentBuilder implements MoreMenuComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public MoreMenuComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public MoreMenuComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new MoreMenuComponentImpl(baseViewModule);
    }
  }

  // Bookmarks builder; the subcomponent reads only the LoaderManager.
  private final class BookmarksComponentBuilder implements BookmarksComponent.Builder {
    private BaseViewModule baseViewModule;

    @Override
    public BookmarksComponentBuilder setBaseViewModule(BaseViewModule baseViewModule) {
      this.baseViewModule = Preconditions.checkNotNull(baseViewModule);
      return this;
    }

    @Override
    public BookmarksComponent create() {
      Preconditions.checkBuilderRequirement(baseViewModule, BaseViewModule.class);
      return new BookmarksComponentImpl(baseViewModule);
    }
  }

  // Wires the FCM handling presenter from a per-subcomponent StatsRepo, the module's LoaderManager
  // and arguments, and the shared ContentResolver and FirebaseHelper. Fields are assigned once in
  // initialize and then only the presenter provider is read.
  private final class FcmHandlingComponentImpl implements FcmHandlingComponent {
    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<FcmHandlingPresenter> fcmHandlingPresenterProvider;

    private FcmHandlingComponentImpl(BaseViewModule baseViewModuleParam) {

      // initialize must run inside the constructor so that providePresenter never sees a null
      // provider.
      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      // Stats wiring repeated in many subcomponents: the Firebase and API stats datasources and
      // the StatsRepo are plain factories, so each get builds new ones, while the database
      // datasource, FirebaseHelper and both services underneath come from the root's cached
      // providers.
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      // Must follow the two datasource lines, because the repo factory captures those providers
      // here.
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      // Both module providers are uncached; each get calls the module method again, which here
      // happens once because the presenter is cached.
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Factory arguments are positional and must match FcmHandlingPresenter_Factory.create: repo,
      // resolver, loader manager, arguments, helper. DoubleCheck means the presenter, and the one
      // StatsRepo it receives, are built on the first providePresenter call and reused afterwards.
      this.fcmHandlingPresenterProvider = DoubleCheck.provider(FcmHandlingPresenter_Factory.create(statsRepoProvider, providesContentResolverProvider, providesLoaderManagerProvider, providesArgsProvider, providesFirebaseHelperProvider));
    }

    @Override
    public FcmHandlingPresenter providePresenter() {
      // Same presenter on every call for this subcomponent; a new subcomponent from a new builder
      // gets a new one.
      return fcmHandlingPresenterProvider.get();
    }
  }

  // Main presenter wiring: stats repo, loader manager, shared resolver, AuthorizationService and
  // keycloak service; no argument Bundle is used.
  private final class MainComponentImpl implements MainComponent {
    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private MainComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      // The loader manager is assigned first here, unlike in most subcomponents; any order works
      // as long as every provider precedes the presenter line.
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      // Order passed: resolver, loader manager, stats repo, AuthorizationService, keycloak
      // service, matching MainPresenter_Factory.create.
      this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(providesContentResolverProvider, providesLoaderManagerProvider, statsRepoProvider, providesAuthorizationServiceProvider, keycloakApiServiceProvider));
    }

    @Override
    public MainPresenter providePresenter() {
      return mainPresenterProvider.get();
    }
  }

  // Smallest pager wiring: the shared NewsRepo plus the argument Bundle, with no LoaderManager.
  private final class NewsPagerComponentImpl implements NewsPagerComponent {
    private Provider<Bundle> providesArgsProvider;

    private Provider<NewsPagerPresenter> newsPagerPresenterProvider;

    private NewsPagerComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // The NewsRepo passed is the root's cached one, so this pager shares it with every other
      // news screen.
      this.newsPagerPresenterProvider = DoubleCheck.provider(NewsPagerPresenter_Factory.create(newsRepoProvider, providesArgsProvider));
    }

    @Override
    public NewsPagerPresenter providePresenter() {
      return newsPagerPresenterProvider.get();
    }
  }

  // News list wiring: loader manager, shared NewsRepo, shared tracker and arguments.
  private final class NewsListComponentImpl implements NewsListComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<NewsListPresenter> newsListPresenterProvider;

    private NewsListComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Argument order loader manager, repo, tracker, arguments must match
      // NewsListPresenter_Factory.create.
      this.newsListPresenterProvider = DoubleCheck.provider(NewsListPresenter_Factory.create(providesLoaderManagerProvider, newsRepoProvider, providesLotameTrackerProvider, providesArgsProvider));
    }

    @Override
    public NewsListPresenter providePresenter() {
      return newsListPresenterProvider.get();
    }
  }

  // Media list wiring: loader manager, shared MediaRepo and arguments.
  private final class MediaListComponentImpl implements MediaListComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<MediaListPresenter> mediaListPresenterProvider;

    private MediaListComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // The MediaRepo is the root's cached instance, shared with the what's-new pager.
      this.mediaListPresenterProvider = DoubleCheck.provider(MediaListPresenter_Factory.create(providesLoaderManagerProvider, mediaRepoProvider, providesArgsProvider));
    }

    @Override
    public MediaListPresenter providePresenter() {
      return mediaListPresenterProvider.get();
    }
  }

  // My-VI pager wiring: arguments plus the keycloak service and AuthorizationService, with no
  // repository.
  private final class MyViPagerComponentImpl implements MyViPagerComponent {
    private Provider<Bundle> providesArgsProvider;

    private Provider<MyViPagerPresenter> myViPagerPresenterProvider;

    private MyViPagerComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Order arguments, keycloak service, AuthorizationService, as
      // MyViPagerPresenter_Factory.create expects.
      this.myViPagerPresenterProvider = DoubleCheck.provider(MyViPagerPresenter_Factory.create(providesArgsProvider, keycloakApiServiceProvider, providesAuthorizationServiceProvider));
    }

    @Override
    public MyViPagerPresenter providePresenter() {
      return myViPagerPresenterProvider.get();
    }
  }

  // News detail wiring: keycloak service, AuthorizationService, resolver, shared NewsRepo, tracker
  // and arguments; no LoaderManager.
  private final class NewsDetailComponentImpl implements NewsDetailComponent {
    private Provider<Bundle> providesArgsProvider;

    private Provider<NewsDetailPresenter> newsDetailPresenterProvider;

    private NewsDetailComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Six positional inputs; adding a presenter dependency means changing both the factory call
      // and this argument list in the same order.
      this.newsDetailPresenterProvider = DoubleCheck.provider(NewsDetailPresenter_Factory.create(keycloakApiServiceProvider, providesAuthorizationServiceProvider, providesContentResolverProvider, newsRepoProvider, providesLotameTrackerProvider, providesArgsProvider));
    }

    @Override
    public NewsDetailPresenter providePresenter() {
      return newsDetailPresenterProvider.get();
    }
  }

  // Stats pager wiring, including the Context provider as a direct presenter input next to the
  // stats repo.
  private final class StatsPagerComponentImpl implements StatsPagerComponent {
    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<StatsPagerPresenter> statsPagerPresenterProvider;

    private StatsPagerComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Order stats repo, Context, resolver, loader manager, arguments; Context comes from the
      // uncached root provider, so it is fetched when the presenter is first built.
      this.statsPagerPresenterProvider = DoubleCheck.provider(StatsPagerPresenter_Factory.create(statsRepoProvider, providesContextProvider, providesContentResolverProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public StatsPagerPresenter providePresenter() {
      return statsPagerPresenterProvider.get();
    }
  }

  // Stats match list wiring: loader manager, a per-subcomponent StatsRepo and arguments.
  private final class StatsMatchListComponentImpl implements StatsMatchListComponent {
    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<StatsMatchListPresenter> statsMatchListPresenterProvider;

    private StatsMatchListComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // One StatsRepo is built together with the cached presenter and stays with it.
      this.statsMatchListPresenterProvider = DoubleCheck.provider(StatsMatchListPresenter_Factory.create(providesLoaderManagerProvider, statsRepoProvider, providesArgsProvider));
    }

    @Override
    public StatsMatchListPresenter providePresenter() {
      return statsMatchListPresenterProvider.get();
    }
  }

  // Match calendar subcomponent: it keeps the module and builds everything directly in
  // providePresenter, with no provider fields and no caching.
  private final class StatsMatchCalendarComponentImpl implements StatsMatchCalendarComponent {
    private final BaseViewModule baseViewModule;

    private StatsMatchCalendarComponentImpl(BaseViewModule baseViewModuleParam) {
      // Stored so that each providePresenter call can ask the module for a LoaderManager again.
      this.baseViewModule = baseViewModuleParam;
    }

    /**
     * New Firebase stats datasource per call, with Context from the root's stored AppModule and
     * the cached FirebaseHelper.
     */
    private StatsFirebaseDatasource statsFirebaseDatasource() {
      return new StatsFirebaseDatasource(AppModule_ProvidesContextFactory.providesContext(appModule), providesFirebaseHelperProvider.get());
    }

    /**
     * New API stats datasource per call over the two cached services.
     */
    private StatsApiDatasource statsApiDatasource() {
      return new StatsApiDatasource(apiServiceProvider.get(), firebaseJsonApiServiceProvider.get());
    }

    /**
     * New StatsRepo per call, combining the cached database datasource with the two fresh
     * datasources above.
     */
    private StatsRepo statsRepo() {
      return new StatsRepo(statsDatabaseDatasourceProvider.get(), statsFirebaseDatasource(), statsApiDatasource());
    }

    /**
     * Builds a new presenter on every call; the order Context, resolver, loader manager, repo is
     * the presenter constructor's. Example: calling this twice yields two presenters, two
     * StatsRepos, two Firebase and two API stats datasources, while the database datasource,
     * resolver and helper are the same objects both times.
     */
    @Override
    public StatsMatchCalendarPresenter providePresenter() {
      return new StatsMatchCalendarPresenter(AppModule_ProvidesContextFactory.providesContext(appModule), providesContentResolverProvider.get(), BaseViewModule_ProvidesLoaderManagerFactory.providesLoaderManager(baseViewModule), statsRepo());
    }
  }

  // Stats competition list wiring: loader manager, shared MyRepo, a per-subcomponent StatsRepo,
  // arguments and the cached personalisation helper.
  private final class StatsCompetitionListComponentImpl implements StatsCompetitionListComponent {
    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<StatsCompetitionListPresenter> statsCompetitionListPresenterProvider;

    private StatsCompetitionListComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Order loader manager, MyRepo, StatsRepo, arguments, helper; the my competition list
      // subcomponent passes the same five inputs in the same order.
      this.statsCompetitionListPresenterProvider = DoubleCheck.provider(StatsCompetitionListPresenter_Factory.create(providesLoaderManagerProvider, myRepoProvider, statsRepoProvider, providesArgsProvider, providesPersonalisationHelperProvider));
    }

    @Override
    public StatsCompetitionListPresenter providePresenter() {
      return statsCompetitionListPresenterProvider.get();
    }
  }

  // My competition list wiring, identical in inputs to the stats competition list; the loader
  // manager is assigned before the stats providers but only needs to precede the presenter line.
  private final class MyCompetitionListComponentImpl implements MyCompetitionListComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<MyCompetitionListPresenter> myCompetitionListPresenterProvider;

    private MyCompetitionListComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // The helper passed is the root's cached one, so both competition list screens share the
      // personalisation repo it was built with.
      this.myCompetitionListPresenterProvider = DoubleCheck.provider(MyCompetitionListPresenter_Factory.create(providesLoaderManagerProvider, myRepoProvider, statsRepoProvider, providesArgsProvider, providesPersonalisationHelperProvider));
    }

    @Override
    public MyCompetitionListPresenter providePresenter() {
      return myCompetitionListPresenterProvider.get();
    }
  }

  // Splash wiring: arguments, AuthorizationService, FirebaseHelper, a per-subcomponent StatsRepo
  // and the tracker; no LoaderManager.
  private final class SplashComponentImpl implements SplashComponent {
    private Provider<Bundle> providesArgsProvider;

    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<SplashPresenter> splashPresenterProvider;

    private SplashComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      // Order arguments, AuthorizationService, helper, stats repo, tracker, as
      // SplashPresenter_Factory.create expects.
      this.splashPresenterProvider = DoubleCheck.provider(SplashPresenter_Factory.create(providesArgsProvider, providesAuthorizationServiceProvider, providesFirebaseHelperProvider, statsRepoProvider, providesLotameTrackerProvider));
    }

    @Override
    public SplashPresenter providePresenter() {
      return splashPresenterProvider.get();
    }
  }

  // Match detail wiring: stats repo, shared NewsRepo, resolver, loader manager and arguments.
  private final class MatchDetailComponentImpl implements MatchDetailComponent {
    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<MatchDetailPresenter> matchDetailPresenterProvider;

    private MatchDetailComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Combines a fresh StatsRepo with the shared NewsRepo, so news data here is the same
      // instance other screens use while stats datasources are not.
      this.matchDetailPresenterProvider = DoubleCheck.provider(MatchDetailPresenter_Factory.create(statsRepoProvider, newsRepoProvider, providesContentResolverProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public MatchDetailPresenter providePresenter() {
      return matchDetailPresenterProvider.get();
    }
  }

  // Settings wiring: MyRepo, loader manager, AuthorizationService, arguments and keycloak service.
  private final class SettingsComponentImpl implements SettingsComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<SettingsPresenter> settingsPresenterProvider;

    private SettingsComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Order MyRepo, loader manager, AuthorizationService, arguments, keycloak service, matching
      // SettingsPresenter_Factory.create.
      this.settingsPresenterProvider = DoubleCheck.provider(SettingsPresenter_Factory.create(myRepoProvider, providesLoaderManagerProvider, providesAuthorizationServiceProvider, providesArgsProvider, keycloakApiServiceProvider));
    }

    @Override
    public SettingsPresenter providePresenter() {
      return settingsPresenterProvider.get();
    }
  }

  // Settings pager wiring: arguments, keycloak service and AuthorizationService only.
  private final class SettingsPagerComponentImpl implements SettingsPagerComponent {
    private Provider<Bundle> providesArgsProvider;

    private Provider<SettingsPagerPresenter> settingsPagerPresenterProvider;

    private SettingsPagerComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Same inputs and order as the My-VI pager presenter.
      this.settingsPagerPresenterProvider = DoubleCheck.provider(SettingsPagerPresenter_Factory.create(providesArgsProvider, keycloakApiServiceProvider, providesAuthorizationServiceProvider));
    }

    @Override
    public SettingsPagerPresenter providePresenter() {
      return settingsPagerPresenterProvider.get();
    }
  }

  // No module and no inputs: the presenter factory takes nothing, so only caching is wired here.
  private final class PlayerDetailComponentImpl implements PlayerDetailComponent {
    private Provider<PlayerDetailPresenter> playerDetailPresenterProvider;

    private PlayerDetailComponentImpl() {

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached so repeated providePresenter calls on one subcomponent return the same presenter.
      this.playerDetailPresenterProvider = DoubleCheck.provider(PlayerDetailPresenter_Factory.create());
    }

    @Override
    public PlayerDetailPresenter providePresenter() {
      return playerDetailPresenterProvider.get();
    }
  }

  // Token wiring: Context, AuthorizationService, resolver, loader manager, arguments and keycloak
  // service.
  private final class TokenComponentImpl implements TokenComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<TokenPresenter> tokenPresenterProvider;

    private TokenComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Six positional inputs starting with Context; Context comes from the root's uncached
      // provider and is fetched once, when the cached presenter is built.
      this.tokenPresenterProvider = DoubleCheck.provider(TokenPresenter_Factory.create(providesContextProvider, providesAuthorizationServiceProvider, providesContentResolverProvider, providesLoaderManagerProvider, providesArgsProvider, keycloakApiServiceProvider));
    }

    @Override
    public TokenPresenter providePresenter() {
      return tokenPresenterProvider.get();
    }
  }

  // My matches wiring: per-subcomponent StatsRepo, shared MyRepo, loader manager and arguments.
  private final class MyMatchesComponentImpl implements MyMatchesComponent {
    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<MyMatchesPresenter> myMatchesPresenterProvider;

    private MyMatchesComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Order stats repo, MyRepo, loader manager, arguments.
      this.myMatchesPresenterProvider = DoubleCheck.provider(MyMatchesPresenter_Factory.create(statsRepoProvider, myRepoProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public MyMatchesPresenter providePresenter() {
      return myMatchesPresenterProvider.get();
    }
  }

  // Competition detail wiring: stats repo, resolver, loader manager, arguments and the cached
  // personalisation helper.
  private final class CompetitionDetailComponentImpl implements CompetitionDetailComponent {
    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<CompetitionDetailPresenter> competitionDetailPresenterProvider;

    private CompetitionDetailComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Team detail passes the same five inputs in the same order.
      this.competitionDetailPresenterProvider = DoubleCheck.provider(CompetitionDetailPresenter_Factory.create(statsRepoProvider, providesContentResolverProvider, providesLoaderManagerProvider, providesArgsProvider, providesPersonalisationHelperProvider));
    }

    @Override
    public CompetitionDetailPresenter providePresenter() {
      return competitionDetailPresenterProvider.get();
    }
  }

  // Competition matches wiring: stats repo, resolver, loader manager and arguments.
  private final class CompetitionMatchesComponentImpl implements CompetitionMatchesComponent {
    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<CompetitionMatchesPresenter> competitionMatchesPresenterProvider;

    private CompetitionMatchesComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // The standings subcomponent passes the same four inputs in this order.
      this.competitionMatchesPresenterProvider = DoubleCheck.provider(CompetitionMatchesPresenter_Factory.create(statsRepoProvider, providesContentResolverProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public CompetitionMatchesPresenter providePresenter() {
      return competitionMatchesPresenterProvider.get();
    }
  }

  // Competition news wiring: resolver, loader manager, arguments and the shared NewsRepo; no stats
  // providers are built here.
  private final class CompetitionNewsComponentImpl implements CompetitionNewsComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<CompetitionNewsPresenter> competitionNewsPresenterProvider;

    private CompetitionNewsComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Here the repo comes last, unlike the team and player news presenters where it comes first.
      this.competitionNewsPresenterProvider = DoubleCheck.provider(CompetitionNewsPresenter_Factory.create(providesContentResolverProvider, providesLoaderManagerProvider, providesArgsProvider, newsRepoProvider));
    }

    @Override
    public CompetitionNewsPresenter providePresenter() {
      return competitionNewsPresenterProvider.get();
    }
  }

  // Competition standings wiring, identical in inputs to competition matches.
  private final class CompetitionStandingsComponentImpl implements CompetitionStandingsComponent {
    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<CompetitionStandingsPresenter> competitionStandingsPresenterProvider;

    private CompetitionStandingsComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Each standings subcomponent gets its own StatsRepo, built with the cached presenter.
      this.competitionStandingsPresenterProvider = DoubleCheck.provider(CompetitionStandingsPresenter_Factory.create(statsRepoProvider, providesContentResolverProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public CompetitionStandingsPresenter providePresenter() {
      return competitionStandingsPresenterProvider.get();
    }
  }

  // Competition rankings wiring: stats repo, loader manager and arguments; no resolver.
  private final class CompetitionRankingsComponentImpl implements CompetitionRankingsComponent {
    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<CompetitionRankingsPresenter> competitionRankingsPresenterProvider;

    private CompetitionRankingsComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Order stats repo, loader manager, arguments, the same three-input shape as the team and
      // player stats presenters.
      this.competitionRankingsPresenterProvider = DoubleCheck.provider(CompetitionRankingsPresenter_Factory.create(statsRepoProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public CompetitionRankingsPresenter providePresenter() {
      return competitionRankingsPresenterProvider.get();
    }
  }

  // Favorites wiring: shared MyRepo, resolver, loader manager and arguments.
  private final class FavoritesComponentImpl implements FavoritesComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<FavoritesPresenter> favoritesPresenterProvider;

    private FavoritesComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Order MyRepo, resolver, loader manager, arguments.
      this.favoritesPresenterProvider = DoubleCheck.provider(FavoritesPresenter_Factory.create(myRepoProvider, providesContentResolverProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public FavoritesPresenter providePresenter() {
      return favoritesPresenterProvider.get();
    }
  }

  // What's-new pager wiring: the three shared repos for pro, media and news, plus resolver, loader
  // manager and arguments.
  private final class WhatsNewPagerComponentImpl implements WhatsNewPagerComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<WhatsNewPagerPresenter> whatsNewPagerPresenterProvider;

    private WhatsNewPagerComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // All three repos are root-cached instances, so this pager reads the same repo objects as
      // the pro, media and news screens.
      this.whatsNewPagerPresenterProvider = DoubleCheck.provider(WhatsNewPagerPresenter_Factory.create(proRepoProvider, mediaRepoProvider, newsRepoProvider, providesContentResolverProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public WhatsNewPagerPresenter providePresenter() {
      return whatsNewPagerPresenterProvider.get();
    }
  }

  // Single what's-new page wiring: resolver, loader manager and arguments, with no repository.
  private final class WhatsNewComponentImpl implements WhatsNewComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<WhatsNewPresenter> whatsNewPresenterProvider;

    private WhatsNewComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Same three inputs and order as the pro onboarding, kickoff, media pager and web
      // presenters.
      this.whatsNewPresenterProvider = DoubleCheck.provider(WhatsNewPresenter_Factory.create(providesContentResolverProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public WhatsNewPresenter providePresenter() {
      return whatsNewPresenterProvider.get();
    }
  }

  // Team detail wiring: stats repo, resolver, loader manager, arguments and personalisation
  // helper.
  private final class TeamDetailComponentImpl implements TeamDetailComponent {
    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<TeamDetailPresenter> teamDetailPresenterProvider;

    private TeamDetailComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // The helper is the root's cached instance, shared with the competition and my team list
      // screens.
      this.teamDetailPresenterProvider = DoubleCheck.provider(TeamDetailPresenter_Factory.create(statsRepoProvider, providesContentResolverProvider, providesLoaderManagerProvider, providesArgsProvider, providesPersonalisationHelperProvider));
    }

    @Override
    public TeamDetailPresenter providePresenter() {
      return teamDetailPresenterProvider.get();
    }
  }

  // Team info wiring: stats repo, loader manager and arguments.
  private final class TeamInfoComponentImpl implements TeamInfoComponent {
    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<TeamInfoPresenter> teamInfoPresenterProvider;

    private TeamInfoComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // One StatsRepo per team info subcomponent, created with the cached presenter.
      this.teamInfoPresenterProvider = DoubleCheck.provider(TeamInfoPresenter_Factory.create(statsRepoProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public TeamInfoPresenter providePresenter() {
      return teamInfoPresenterProvider.get();
    }
  }

  // Team matches wiring, same shape as team info.
  private final class TeamMatchesComponentImpl implements TeamMatchesComponent {
    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<TeamMatchesPresenter> teamMatchesPresenterProvider;

    private TeamMatchesComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Order stats repo, loader manager, arguments.
      this.teamMatchesPresenterProvider = DoubleCheck.provider(TeamMatchesPresenter_Factory.create(statsRepoProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public TeamMatchesPresenter providePresenter() {
      return teamMatchesPresenterProvider.get();
    }
  }

  // Team news wiring: shared NewsRepo, loader manager and arguments; no stats providers.
  private final class TeamNewsComponentImpl implements TeamNewsComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<TeamNewsPresenter> teamNewsPresenterProvider;

    private TeamNewsComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // The repo comes first here, as in the player news presenter.
      this.teamNewsPresenterProvider = DoubleCheck.provider(TeamNewsPresenter_Factory.create(newsRepoProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public TeamNewsPresenter providePresenter() {
      return teamNewsPresenterProvider.get();
    }
  }

  // Team selection wiring: stats repo, loader manager and arguments.
  private final class TeamSelectionComponentImpl implements TeamSelectionComponent {
    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<TeamSelectionPresenter> teamSelectionPresenterProvider;

    private TeamSelectionComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Each team selection subcomponent builds its own StatsRepo, over the shared database
      // datasource.
      this.teamSelectionPresenterProvider = DoubleCheck.provider(TeamSelectionPresenter_Factory.create(statsRepoProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public TeamSelectionPresenter providePresenter() {
      return teamSelectionPresenterProvider.get();
    }
  }

  // Player passport wiring: stats repo, loader manager and arguments.
  private final class PlayerPassportComponentImpl implements PlayerPassportComponent {
    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<PlayerPassportPresenter> playerPassportPresenterProvider;

    private PlayerPassportComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Same three-input shape as the player career presenter.
      this.playerPassportPresenterProvider = DoubleCheck.provider(PlayerPassportPresenter_Factory.create(statsRepoProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public PlayerPassportPresenter providePresenter() {
      return playerPassportPresenterProvider.get();
    }
  }

  // Player career wiring: stats repo, loader manager and arguments.
  private final class PlayerCareerComponentImpl implements PlayerCareerComponent {
    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<PlayerCareerPresenter> playerCareerPresenterProvider;

    private PlayerCareerComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Order stats repo, loader manager, arguments.
      this.playerCareerPresenterProvider = DoubleCheck.provider(PlayerCareerPresenter_Factory.create(statsRepoProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public PlayerCareerPresenter providePresenter() {
      return playerCareerPresenterProvider.get();
    }
  }

  // Login wiring: AuthorizationService, arguments and keycloak service; no repository or
  // LoaderManager.
  private final class LoginComponentImpl implements LoginComponent {
    private Provider<Bundle> providesArgsProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private LoginComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Order AuthorizationService, arguments, keycloak service, which differs from the pager
      // presenters that put arguments first.
      this.loginPresenterProvider = DoubleCheck.provider(LoginPresenter_Factory.create(providesAuthorizationServiceProvider, providesArgsProvider, keycloakApiServiceProvider));
    }

    @Override
    public LoginPresenter providePresenter() {
      return loginPresenterProvider.get();
    }
  }

  // News selection wiring: stats repo, shared NewsRepo, loader manager, tracker and arguments.
  private final class NewsSelectionComponentImpl implements NewsSelectionComponent {
    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<NewsSelectionPresenter> newsSelectionPresenterProvider;

    private NewsSelectionComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // The tracker sits between loader manager and arguments in this factory's parameter order.
      this.newsSelectionPresenterProvider = DoubleCheck.provider(NewsSelectionPresenter_Factory.create(statsRepoProvider, newsRepoProvider, providesLoaderManagerProvider, providesLotameTrackerProvider, providesArgsProvider));
    }

    @Override
    public NewsSelectionPresenter providePresenter() {
      return newsSelectionPresenterProvider.get();
    }
  }

  // Pro list wiring: shared ProRepo, loader manager and arguments.
  private final class ProListComponentImpl implements ProListComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<ProListPresenter> proListPresenterProvider;

    private ProListComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // The ProRepo is root-cached, shared with pro category and the what's-new pager.
      this.proListPresenterProvider = DoubleCheck.provider(ProListPresenter_Factory.create(proRepoProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public ProListPresenter providePresenter() {
      return proListPresenterProvider.get();
    }
  }

  // Pro category wiring, same shape as pro list.
  private final class ProCategoryComponentImpl implements ProCategoryComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<ProCategoryPresenter> proCategoryPresenterProvider;

    private ProCategoryComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Order ProRepo, loader manager, arguments.
      this.proCategoryPresenterProvider = DoubleCheck.provider(ProCategoryPresenter_Factory.create(proRepoProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public ProCategoryPresenter providePresenter() {
      return proCategoryPresenterProvider.get();
    }
  }

  // Player news wiring: shared NewsRepo, loader manager and arguments.
  private final class PlayerNewsComponentImpl implements PlayerNewsComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<PlayerNewsPresenter> playerNewsPresenterProvider;

    private PlayerNewsComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Same shape and order as the team news presenter.
      this.playerNewsPresenterProvider = DoubleCheck.provider(PlayerNewsPresenter_Factory.create(newsRepoProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public PlayerNewsPresenter providePresenter() {
      return playerNewsPresenterProvider.get();
    }
  }

  // Web screen wiring: resolver, loader manager and arguments, with no repository.
  private final class WebComponentImpl implements WebComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<WebPresenter> webPresenterProvider;

    private WebComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Order resolver, loader manager, arguments.
      this.webPresenterProvider = DoubleCheck.provider(WebPresenter_Factory.create(providesContentResolverProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public WebPresenter providePresenter() {
      return webPresenterProvider.get();
    }
  }

  // Article deep-link wiring: shared NewsRepo, a per-subcomponent StatsRepo, resolver, loader
  // manager and arguments.
  private final class ArticleDeeplinkComponentImpl implements ArticleDeeplinkComponent {
    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<ArticleDeeplinkPresenter> articleDeeplinkPresenterProvider;

    private ArticleDeeplinkComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // The news repo comes before the stats repo here, the reverse of the match detail
      // presenter's order.
      this.articleDeeplinkPresenterProvider = DoubleCheck.provider(ArticleDeeplinkPresenter_Factory.create(newsRepoProvider, statsRepoProvider, providesContentResolverProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public ArticleDeeplinkPresenter providePresenter() {
      return articleDeeplinkPresenterProvider.get();
    }
  }

  // Pro onboarding wiring: resolver, loader manager and arguments.
  private final class ProOnboardingComponentImpl implements ProOnboardingComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<ProOnboardingPresenter> proOnboardingPresenterProvider;

    private ProOnboardingComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Order resolver, loader manager, arguments.
      this.proOnboardingPresenterProvider = DoubleCheck.provider(ProOnboardingPresenter_Factory.create(providesContentResolverProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public ProOnboardingPresenter providePresenter() {
      return proOnboardingPresenterProvider.get();
    }
  }

  // Pro onboarding page wiring, identical in inputs to pro onboarding.
  private final class ProOnboardingPageComponentImpl implements ProOnboardingPageComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<ProOnboardingPagePresenter> proOnboardingPagePresenterProvider;

    private ProOnboardingPageComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Each page subcomponent caches its own presenter; separate pages get separate presenters.
      this.proOnboardingPagePresenterProvider = DoubleCheck.provider(ProOnboardingPagePresenter_Factory.create(providesContentResolverProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public ProOnboardingPagePresenter providePresenter() {
      return proOnboardingPagePresenterProvider.get();
    }
  }

  // Kickoff wiring: resolver, loader manager and arguments.
  private final class KickoffComponentImpl implements KickoffComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<KickoffPresenter> kickoffPresenterProvider;

    private KickoffComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Order resolver, loader manager, arguments.
      this.kickoffPresenterProvider = DoubleCheck.provider(KickoffPresenter_Factory.create(providesContentResolverProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public KickoffPresenter providePresenter() {
      return kickoffPresenterProvider.get();
    }
  }

  // Media pager wiring: resolver, loader manager and arguments; the shared MediaRepo is not passed
  // here.
  private final class MediaPagerComponentImpl implements MediaPagerComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<MediaPagerPresenter> mediaPagerPresenterProvider;

    private MediaPagerComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Same inputs and order as the web and onboarding presenters.
      this.mediaPagerPresenterProvider = DoubleCheck.provider(MediaPagerPresenter_Factory.create(providesContentResolverProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public MediaPagerPresenter providePresenter() {
      return mediaPagerPresenterProvider.get();
    }
  }

  // My team list wiring: loader manager, a per-subcomponent StatsRepo, arguments and the cached
  // personalisation helper.
  private final class MyTeamListComponentImpl implements MyTeamListComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<MyTeamListPresenter> myTeamListPresenterProvider;

    private MyTeamListComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Order loader manager, stats repo, arguments, helper; unlike the competition lists, no
      // MyRepo is passed.
      this.myTeamListPresenterProvider = DoubleCheck.provider(MyTeamListPresenter_Factory.create(providesLoaderManagerProvider, statsRepoProvider, providesArgsProvider, providesPersonalisationHelperProvider));
    }

    @Override
    public MyTeamListPresenter providePresenter() {
      return myTeamListPresenterProvider.get();
    }
  }

  // Matches pager wiring: resolver, loader manager, arguments and a per-subcomponent StatsRepo.
  private final class MatchesPagerComponentImpl implements MatchesPagerComponent {
    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<MatchesPagerPresenter> matchesPagerPresenterProvider;

    private MatchesPagerComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // The stats repo comes last in this factory's parameter order.
      this.matchesPagerPresenterProvider = DoubleCheck.provider(MatchesPagerPresenter_Factory.create(providesContentResolverProvider, providesLoaderManagerProvider, providesArgsProvider, statsRepoProvider));
    }

    @Override
    public MatchesPagerPresenter providePresenter() {
      return matchesPagerPresenterProvider.get();
    }
  }

  // Pro-selection pager wiring: tracker and arguments only.
  private final class ProSelectionPagerComponentImpl implements ProSelectionPagerComponent {
    private Provider<Bundle> providesArgsProvider;

    private Provider<ProSelectionPagerPresenter> proSelectionPagerPresenterProvider;

    private ProSelectionPagerComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Order tracker, arguments; the tracker is the root's cached instance.
      this.proSelectionPagerPresenterProvider = DoubleCheck.provider(ProSelectionPagerPresenter_Factory.create(providesLotameTrackerProvider, providesArgsProvider));
    }

    @Override
    public ProSelectionPagerPresenter providePresenter() {
      return proSelectionPagerPresenterProvider.get();
    }
  }

  // Pro-selection wiring: a ProSelectionRepo built per subcomponent over the root's cached
  // datasources, plus loader manager, AuthorizationService, keycloak service and arguments.
  private final class ProSelectionComponentImpl implements ProSelectionComponent {
    private Provider<ProSelectionRepo> proSelectionRepoProvider;

    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<ProSelectionPresenter> proSelectionPresenterProvider;

    private ProSelectionComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      // Uncached repo provider: the repo is created once when the cached presenter is built, so
      // the pro-selection, pro-all and bookmarks screens each hold a different repo over the same
      // two datasources.
      this.proSelectionRepoProvider = ProSelectionRepo_Factory.create(proSelectionRetrofitDatasourceProvider, proSelectionDatabaseDatasourceProvider, providesAuthorizationServiceProvider);
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Order repo, loader manager, AuthorizationService, keycloak service, arguments.
      this.proSelectionPresenterProvider = DoubleCheck.provider(ProSelectionPresenter_Factory.create(proSelectionRepoProvider, providesLoaderManagerProvider, providesAuthorizationServiceProvider, keycloakApiServiceProvider, providesArgsProvider));
    }

    @Override
    public ProSelectionPresenter providePresenter() {
      return proSelectionPresenterProvider.get();
    }
  }

  // Pro-all wiring: its own ProSelectionRepo, loader manager and arguments.
  private final class ProAllComponentImpl implements ProAllComponent {
    private Provider<ProSelectionRepo> proSelectionRepoProvider;

    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<ProAllPresenter> proAllPresenterProvider;

    private ProAllComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      // Built the same way as in the pro-selection subcomponent, and likewise not shared with it.
      this.proSelectionRepoProvider = ProSelectionRepo_Factory.create(proSelectionRetrofitDatasourceProvider, proSelectionDatabaseDatasourceProvider, providesAuthorizationServiceProvider);
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      // Order repo, loader manager, arguments.
      this.proAllPresenterProvider = DoubleCheck.provider(ProAllPresenter_Factory.create(proSelectionRepoProvider, providesLoaderManagerProvider, providesArgsProvider));
    }

    @Override
    public ProAllPresenter providePresenter() {
      return proAllPresenterProvider.get();
    }
  }

  // Calendar month wiring: loader manager, arguments and a per-subcomponent StatsRepo, all cached
  // through the presenter, unlike the match calendar subcomponent.
  private final class CalendarMonthComponentImpl implements CalendarMonthComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<Bundle> providesArgsProvider;

    private Provider<StatsFirebaseDatasource> statsFirebaseDatasourceProvider;

    private Provider<StatsApiDatasource> statsApiDatasourceProvider;

    private Provider<StatsRepo> statsRepoProvider;

    private Provider<CalendarMonthPresenter> calendarMonthPresenterProvider;

    private CalendarMonthComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      this.providesArgsProvider = BaseViewModule_ProvidesArgsFactory.create(baseViewModuleParam);
      this.statsFirebaseDatasourceProvider = StatsFirebaseDatasource_Factory.create(providesContextProvider, providesFirebaseHelperProvider);
      this.statsApiDatasourceProvider = StatsApiDatasource_Factory.create(apiServiceProvider, firebaseJsonApiServiceProvider);
      this.statsRepoProvider = StatsRepo_Factory.create(statsDatabaseDatasourceProvider, statsFirebaseDatasourceProvider, statsApiDatasourceProvider);
      // Order loader manager, arguments, stats repo.
      this.calendarMonthPresenterProvider = DoubleCheck.provider(CalendarMonthPresenter_Factory.create(providesLoaderManagerProvider, providesArgsProvider, statsRepoProvider));
    }

    @Override
    public CalendarMonthPresenter providePresenter() {
      return calendarMonthPresenterProvider.get();
    }
  }

  // Privacy intro wiring: no module and no inputs, only a cached presenter.
  private final class PrivacyIntroComponentImpl implements PrivacyIntroComponent {
    private Provider<PrivacyIntroPresenter> privacyIntroPresenterProvider;

    private PrivacyIntroComponentImpl() {

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached per subcomponent; the builder above creates a new subcomponent on each create.
      this.privacyIntroPresenterProvider = DoubleCheck.provider(PrivacyIntroPresenter_Factory.create());
    }

    @Override
    public PrivacyIntroPresenter providePresenter() {
      return privacyIntroPresenterProvider.get();
    }
  }

  // Privacy settings wiring: no inputs, only a cached presenter.
  private final class PrivacySettingsComponentImpl implements PrivacySettingsComponent {
    private Provider<PrivacySettingsPresenter> privacySettingsPresenterProvider;

    private PrivacySettingsComponentImpl() {

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached per subcomponent like the other input-less privacy presenters.
      this.privacySettingsPresenterProvider = DoubleCheck.provider(PrivacySettingsPresenter_Factory.create());
    }

    @Override
    public PrivacySettingsPresenter providePresenter() {
      return privacySettingsPresenterProvider.get();
    }
  }

  // Custom privacy wiring: no inputs, only a cached presenter.
  private final class PrivacyCustomComponentImpl implements PrivacyCustomComponent {
    private Provider<PrivacyCustomPresenter> privacyCustomPresenterProvider;

    private PrivacyCustomComponentImpl() {

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached per subcomponent.
      this.privacyCustomPresenterProvider = DoubleCheck.provider(PrivacyCustomPresenter_Factory.create());
    }

    @Override
    public PrivacyCustomPresenter providePresenter() {
      return privacyCustomPresenterProvider.get();
    }
  }

  // Privacy wiring: no inputs, only a cached presenter.
  private final class PrivacyComponentImpl implements PrivacyComponent {
    private Provider<PrivacyPresenter> privacyPresenterProvider;

    private PrivacyComponentImpl() {

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached per subcomponent.
      this.privacyPresenterProvider = DoubleCheck.provider(PrivacyPresenter_Factory.create());
    }

    @Override
    public PrivacyPresenter providePresenter() {
      return privacyPresenterProvider.get();
    }
  }

  // Settings privacy wiring: no inputs, only a cached presenter.
  private final class SettingsPrivacyComponentImpl implements SettingsPrivacyComponent {
    private Provider<SettingsPrivacyPresenter> settingsPrivacyPresenterProvider;

    private SettingsPrivacyComponentImpl() {

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached per subcomponent.
      this.settingsPrivacyPresenterProvider = DoubleCheck.provider(SettingsPrivacyPresenter_Factory.create());
    }

    @Override
    public SettingsPrivacyPresenter providePresenter() {
      return settingsPrivacyPresenterProvider.get();
    }
  }

  // Interests wiring: loader manager, the uncached personalisation repo, AuthorizationService and
  // keycloak service; no arguments.
  private final class InterestsComponentImpl implements InterestsComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<InterestsPresenter> interestsPresenterProvider;

    private InterestsComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      // The repo provider passed here builds a new PersonalisationRepo when this presenter is
      // first built, separate from the repo held by the cached personalisation helper.
      this.interestsPresenterProvider = DoubleCheck.provider(InterestsPresenter_Factory.create(providesLoaderManagerProvider, personalisationRepoProvider, providesAuthorizationServiceProvider, keycloakApiServiceProvider));
    }

    @Override
    public InterestsPresenter providePresenter() {
      return interestsPresenterProvider.get();
    }
  }

  // More-menu wiring: loader manager and the root's cached MoreRepo.
  private final class MoreMenuComponentImpl implements MoreMenuComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<MoreMenuPresenter> moreMenuPresenterProvider;

    private MoreMenuComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      // Order loader manager, repo.
      this.moreMenuPresenterProvider = DoubleCheck.provider(MoreMenuPresenter_Factory.create(providesLoaderManagerProvider, moreRepoProvider));
    }

    @Override
    public MoreMenuPresenter providePresenter() {
      return moreMenuPresenterProvider.get();
    }
  }

  // Bookmarks wiring: its own ProSelectionRepo over the shared datasources, plus the loader
  // manager.
  private final class BookmarksComponentImpl implements BookmarksComponent {
    private Provider<LoaderManager> providesLoaderManagerProvider;

    private Provider<ProSelectionRepo> proSelectionRepoProvider;

    private Provider<BookmarksPresenter> bookmarksPresenterProvider;

    private BookmarksComponentImpl(BaseViewModule baseViewModuleParam) {

      initialize(baseViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseViewModule baseViewModuleParam) {
      // Created before the loader manager here; only assignment before the presenter line matters.
      this.proSelectionRepoProvider = ProSelectionRepo_Factory.create(proSelectionRetrofitDatasourceProvider, proSelectionDatabaseDatasourceProvider, providesAuthorizationServiceProvider);
      this.providesLoaderManagerProvider = BaseViewModule_ProvidesLoaderManagerFactory.create(baseViewModuleParam);
      // Order repo, loader manager; no AuthorizationService reaches the presenter, though the repo
      // itself receives it.
      this.bookmarksPresenterProvider = DoubleCheck.provider(BookmarksPresenter_Factory.create(proSelectionRepoProvider, providesLoaderManagerProvider));
    }

    @Override
    public BookmarksPresenter providePresenter() {
      return bookmarksPresenterProvider.get();
    }
  }
}
