/*
 * Declares the application-wide Dagger graph: five modules supply its bindings, and the interface
 * hands out builders for feature components plus one qualified push service. Dagger generates the
 * implementation at compile time, so a missing or duplicated binding fails the build rather than
 * the running app. Singleton-scoped bindings are created once per instance of the generated
 * component, so code that wants them shared must hold a single instance. A component whose builder
 * is not exposed here cannot be obtained through this interface.
 */
package nl.vi.shared;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import nl.vi.feature.fcm.FcmHandlingComponent;
import nl.vi.feature.intro.WhatsNewPagerComponent;
import nl.vi.feature.intro.kickoff.KickoffComponent;
import nl.vi.feature.intro.page.WhatsNewComponent;
import nl.vi.feature.main.MainComponent;
import nl.vi.feature.match.calendar.CalendarMonthComponent;
import nl.vi.feature.match.calendar.StatsMatchCalendarComponent;
import nl.vi.feature.match.pager.MatchesPagerComponent;
import nl.vi.feature.media.list.MediaListComponent;
import nl.vi.feature.media.pager.MediaPagerComponent;
import nl.vi.feature.more.MoreMenuComponent;
import nl.vi.feature.my.bookmarks.BookmarksComponent;
import nl.vi.feature.my.competition.MyCompetitionListComponent;
import nl.vi.feature.my.competition.MyTeamListComponent;
import nl.vi.feature.my.favorites.FavoritesComponent;
import nl.vi.feature.my.login.LoginComponent;
import nl.vi.feature.my.matches.MyMatchesComponent;
import nl.vi.feature.my.pager.MyViPagerComponent;
import nl.vi.feature.my.settings.SettingsComponent;
import nl.vi.feature.my.settings.interests.InterestsComponent;
import nl.vi.feature.my.settings.pager.SettingsPagerComponent;
import nl.vi.feature.my.settings.privacy.SettingsPrivacyComponent;
import nl.vi.feature.my.token.TokenComponent;
import nl.vi.feature.news.deeplink.ArticleDeeplinkComponent;
import nl.vi.feature.news.detail.NewsDetailComponent;
import nl.vi.feature.news.list.NewsListComponent;
import nl.vi.feature.news.pager.NewsPagerComponent;
import nl.vi.feature.news.selection.NewsSelectionComponent;
import nl.vi.feature.privacy.PrivacyComponent;
import nl.vi.feature.privacy.fragment.edit.PrivacyCustomComponent;
import nl.vi.feature.privacy.fragment.intro.PrivacyIntroComponent;
import nl.vi.feature.privacy.fragment.settings.PrivacySettingsComponent;
import nl.vi.feature.pro.category.ProCategoryComponent;
import nl.vi.feature.pro.list.ProListComponent;
import nl.vi.feature.pro.onboarding.ProOnboardingComponent;
import nl.vi.feature.pro.onboarding.page.ProOnboardingPageComponent;
import nl.vi.feature.proselection.pager.ProSelectionPagerComponent;
import nl.vi.feature.proselection.proall.ProAllComponent;
import nl.vi.feature.proselection.proselection.ProSelectionComponent;
import nl.vi.feature.sns.PushService;
import nl.vi.feature.splash.SplashComponent;
import nl.vi.feature.stats.competition.detail.CompetitionDetailComponent;
import nl.vi.feature.stats.competition.detail.matches.CompetitionMatchesComponent;
import nl.vi.feature.stats.competition.detail.news.CompetitionNewsComponent;
import nl.vi.feature.stats.competition.detail.rankings.CompetitionRankingsComponent;
import nl.vi.feature.stats.competition.detail.standings.CompetitionStandingsComponent;
import nl.vi.feature.stats.competition.list.StatsCompetitionListComponent;
import nl.vi.feature.stats.match.detail.MatchDetailComponent;
import nl.vi.feature.stats.match.list.StatsMatchListComponent;
import nl.vi.feature.stats.pager.StatsPagerComponent;
import nl.vi.feature.stats.player.PlayerDetailComponent;
import nl.vi.feature.stats.player.career.PlayerCareerComponent;
import nl.vi.feature.stats.player.news.PlayerNewsComponent;
import nl.vi.feature.stats.player.passport.PlayerPassportComponent;
import nl.vi.feature.stats.team.detail.TeamDetailComponent;
import nl.vi.feature.stats.team.info.TeamInfoComponent;
import nl.vi.feature.stats.team.matches.TeamMatchesComponent;
import nl.vi.feature.stats.team.news.TeamNewsComponent;
import nl.vi.feature.stats.team.selection.TeamSelectionComponent;
import nl.vi.feature.web.WebComponent;
import nl.vi.shared.module.AppModule;
import nl.vi.shared.module.FirebaseJsonModule;
import nl.vi.shared.module.KeycloakModule;
import nl.vi.shared.module.PushModule;
import nl.vi.shared.module.RetrofitModule;

/**
 * Every binding from these modules is visible to the whole graph. Two modules providing the same
 * type under the same qualifier is a compile-time error. The trailing comma in the list is legal
 * Java.
 */
@Component(modules = {
        AppModule.class,
        RetrofitModule.class,
        KeycloakModule.class,
        FirebaseJsonModule.class,
        PushModule.class,

})
@Singleton
public interface AppComponent {
    // Dagger identifies each getter by its return type, not its name or position, so the order of
    // these methods does not matter.
    SplashComponent.Builder getSplashComponentBuilder();

    WhatsNewPagerComponent.Builder getWhatsNewPagerComponentBuilder();

    WhatsNewComponent.Builder getWhatsNewComponentBuilder();

    MainComponent.Builder getMainComponentBuilder();

    MyMatchesComponent.Builder getMyMatchesComponentBuilder();

    MatchesPagerComponent.Builder getMatchesPagerComponentBuilder();

    CalendarMonthComponent.Builder getCalendarMonthComponentBuilder();

    // The method name need not match the type. This getter returns the MyViPagerComponent builder,
    // just as getMenuComponentBuilder, getVideoListComponentBuilder and getFcmHandlingBuilder
    // return the MoreMenuComponent, MediaListComponent and FcmHandlingComponent builders.
    MyViPagerComponent.Builder getMyViComponentBuilder();

    StatsMatchCalendarComponent.Builder getStatsMatchCalendarComponentBuilder();

    PlayerNewsComponent.Builder getPlayerNewsComponentBuilder();

    WebComponent.Builder getWebComponentBuilder();

    KickoffComponent.Builder getKickoffComponentBuilder();

    LoginComponent.Builder getLoginComponentBuilder();

    NewsPagerComponent.Builder getNewsPagerComponentBuilder();

    NewsListComponent.Builder getNewsListComponentBuilder();

    NewsDetailComponent.Builder getNewsDetailComponentBuilder();

    TeamNewsComponent.Builder getTeamNewsComponentBuilder();

    CompetitionNewsComponent.Builder getCompetitionNewsComponentBuilder();

    BookmarksComponent.Builder getBookmarksComponentBuilder();

    FavoritesComponent.Builder getFavoritesComponentBuilder();

    MyCompetitionListComponent.Builder getMyCompetitionListComponentBuilder();

    StatsMatchListComponent.Builder getStatsMatchListComponentBuilder();

    CompetitionRankingsComponent.Builder getCompetitionRankingsComponentBuilder();

    CompetitionMatchesComponent.Builder getCompetitionMatchesComponentBuilder();

    CompetitionStandingsComponent.Builder getCompetitionStandingsComponentBuilder();

    CompetitionDetailComponent.Builder getCompetitionDetailComponentBuilder();

    StatsCompetitionListComponent.Builder getStatsCompetitionListComponentBuilder();

    MoreMenuComponent.Builder getMenuComponentBuilder();

    TokenComponent.Builder getTokenComponentBuilder();

    SettingsComponent.Builder getSettingsComponentBuilder();


    PlayerDetailComponent.Builder getPlayerDetailComponentBuilder();

    StatsPagerComponent.Builder getStatsPagerComponentBuilder();

    TeamDetailComponent.Builder getTeamDetailComponentBuilder();

    TeamInfoComponent.Builder getTeamInfoComponentBuilder();

    TeamMatchesComponent.Builder getTeamMatchesComponentBuilder();

    TeamSelectionComponent.Builder getTeamSelectionComponentBuilder();


    // The qualifier is part of the binding key, so a module must provide PushService under exactly
    // this name; an unqualified PushService binding does not satisfy it. Code holding the
    // component gets the instance directly rather than through injection.
    @Named("PUSH_API_SERVICE")
    PushService getPushService();

    PlayerPassportComponent.Builder getPlayerPassportComponentBuilder();

    MyTeamListComponent.Builder getMyTeamListComponentBuilder();

    NewsSelectionComponent.Builder getNewsSelectionComponentBuilder();

    MatchDetailComponent.Builder getMatchDetailComponentBuilder();

    PlayerCareerComponent.Builder getPlayerCareerComponentBuilder();

    SettingsPagerComponent.Builder getSettingsPagerComponentBuilder();

    SettingsPrivacyComponent.Builder getSettingsPrivacyComponentBuilder();

    PrivacyComponent.Builder getPrivacyComponentBuilder();

    ProOnboardingComponent.Builder getProOnboardingComponentBuilder();

    MediaPagerComponent.Builder getMediaPagerComponentBuilder();

    MediaListComponent.Builder getVideoListComponentBuilder();

    ProAllComponent.Builder getProAllComponentBuilder();

    ProListComponent.Builder getProListComponentBuilder();

    ProSelectionComponent.Builder getProSelectionComponentBuilder();

    ProSelectionPagerComponent.Builder getProSelectionPagerComponentBuilder();

    PrivacyIntroComponent.Builder getPrivacyIntroComponentBuilder();

    PrivacySettingsComponent.Builder getPrivacySettingsComponentBuilder();

    PrivacyCustomComponent.Builder getPrivacyCustomComponentBuilder();

    ProCategoryComponent.Builder getProCategoryComponentBuilder();

    ArticleDeeplinkComponent.Builder getArticleDeeplinkComponentBuilder();

    FcmHandlingComponent.Builder getFcmHandlingBuilder();

    ProOnboardingPageComponent.Builder getProOnboardingPageComponentBuilder();

    InterestsComponent.Builder getInterestsComponentBuilder();
}
