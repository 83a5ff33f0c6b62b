/*
 * Turns click events from the UI into actions: in-app navigation by route string through the
 * NavController, opening the browser, starting billing flows, changing favorites and launching
 * activities. handleNavigate is one `when` over the event's type, and each branch calls a module
 * accessor, the NavController or the supplied bottom-sheet callback. The favorite branches also
 * drop the "myViMatchesList" entry from the SavedStateHandle once they change favorites.
 * isMediaArticle is a separate check that yields an article id only for media article clicks.
 */
package nl.vi.feature.main.mainV2.domain

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.UUID
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import nl.vi.compose.util.favoriteModule
import nl.vi.compose.util.ageGateModule
import nl.vi.compose.util.googleBillingManager
import nl.vi.compose.util.intentLauncher
import nl.vi.compose.util.launchBrowser
import nl.vi.compose.util.personalisationRepository
import nl.vi.compose.util.viDatabaseHandler
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asAuthorExternalURL
import nl.vi.extensions.asFormUrlEncodeValue
import nl.vi.extensions.asValidInternalPageDeeplinkRoute
import nl.vi.extensions.isMediaArticle
import nl.vi.extensions.navigateToView
import nl.vi.extensions.openAppSettings
import nl.vi.extensions.sendFeedbackEmail
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.feature.main.mainV2.domain.feedbackForm.FeedbackEmailFormDelegate
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.data.MyViMatchesViewState
import nl.vi.feature.my.login.LoginActivity
import nl.vi.model.tournament.Tournament
import nl.vi.shared.db.article_read.data.ArticleReadDataEntity
import nl.vi.shared.module.logger.AppLogger
import nl.vi.shared.module.launcher.IntentLauncher
import nl.vi.shared.module.preference.AppPrefDataStore

/**
 * Yields null for any event that is not an ArticleDetail and for non-media articles; a media
 * article with a null id yields "" rather than null, so callers can still tell it was a media
 * article.
 */
fun OnViEventClick.isMediaArticle(): String? {
    return if (this is OnViEventClick.ArticleDetail) {
        if (article.isMediaArticle()) article.id ?: "" else null
    } else {
        null
    }
}

@Suppress("LongMethod", "CyclomaticComplexMethod")
fun OnViEventClick.handleNavigate(
    activity: Activity,
    savedStateHandle: SavedStateHandle,
    navController: NavController,
    showModalBottomSheet: (OnViEventClick) -> Unit,
) {
    // Each branch runs on the caller's thread, apart from SendFeedbackEmail, which moves its work
    // onto an IO coroutine.
    when (this) {
        is OnViEventClick.ArticleDetail -> {
            val id = article.id
            // A null or blank id skips both the read marking and the navigation.
            if (!id.isNullOrBlank()) {
                viDatabaseHandler.addArticleRead(
                    ArticleReadDataEntity(0, id),
                )
                // Native articles choose the pro or regular route by isPro. Other articles use the
                // web route when a url is present, otherwise the media route with the raw id; for
                // example, url "" and id "123" gives ViMediaArticle.route + "/123".
                if (article.isNativelySupported) {
                    navController.navigateToView(
                        if (article.isPro)
                            AppNavigationRoute.ViNativeProArticle.withArguments(id)
                        else
                            AppNavigationRoute.ViNativeArticle.withArguments(id)
                    )
                } else {
                    navController.navigateToView(
                        if (article.url.isNotBlank()) {
                            // The url is form-url-encoded, so characters such as "/" and "?" in it
                            // become escapes and the whole url stays a single route argument.
                            AppNavigationRoute.WebArticle.withArguments(article.url.asFormUrlEncodeValue())
                        } else {
                            AppNavigationRoute.ViMediaArticle.route + "/$id"
                        }
                    )
                }
            }
        }
        is OnViEventClick.Deeplink -> {
            // A blank url returns from handleNavigate at once, so nothing is opened.
            if (url.isBlank()) {
                return
            }
            when {
                url.startsWith("vi://external?url=") ||
                        url.startsWith("https://") ||
                        url.startsWith("http://") -> {
                    launchBrowser(
                        activity,
                        url
                            .replace("vi://external?url=", "")
                            .replace("http://", "https://")
                    )
                }
                url.startsWith("vi://page/subscription/") -> {
                    val subUrl =
                        url.replace("vi://page/subscription/", "")
                    googleBillingManager.purchaseSubscription(activity, subUrl)
                }
                url.startsWith("vi://page/") -> {
                    navController.navigateToView(
                        url.asValidInternalPageDeeplinkRoute()
                    )
                }
                url.startsWith(AppNavigationRoute.ViCompetitionDetail.route) || url.startsWith(AppNavigationRoute.CompetitionDetail.route) -> {
                    // A fresh random UUID is appended, so two clicks on the same competition
                    // produce different route strings.
                    val uuid = UUID.randomUUID().toString()
                    navController.navigateToView(
                        url + "/$uuid"
                    )
                }
                else -> {
                    navController.navigateToView(
                        url
                    )
                }
            }
        }
        is OnViEventClick.Author -> {
            // The local url shadows the event's url. An https result opens in the web article
            // route, and any other result is used as an in-app route as it is.
            val url = url.asAuthorExternalURL()
            if (url.startsWith("https://")) {
                navController.navigateToView(
                    AppNavigationRoute.WebArticle.route + "/${url.asFormUrlEncodeValue()}"
                )
            } else {
                navController.navigateToView(
                    url
                )
            }
        }
        is OnViEventClick.WebArticle -> {
            navController.navigateToView(
                AppNavigationRoute.ViMediaArticle.route + "/$id",
            )
        }
        is OnViEventClick.MediaArticleClick -> {
            navController.navigateToView(
                AppNavigationRoute.ViMediaArticle.route + "/$id",
            )
        }
        is OnViEventClick.Subscribe -> {
            // Not handled here
            // This function does not handle this event's state.
        }
        is OnViEventClick.MatchDetail -> {
            navController.navigateToView(
                AppNavigationRoute.MatchDetail.route + "/$id",
            )
        }

        is OnViEventClick.MatchFavorite -> {
            // The match's isFavorite value is set before the module call. Unfavoriting switches
            // the match's notification state off before removing the favorite.
            if (favorite) {
                match.isFavorite.value = true
                favoriteModule.favoriteMatch(match, true)
                showModalBottomSheet(this)
            } else {
                match.isFavorite.value = false
                favoriteModule.setMatchNotificationState(match.id, false)
                favoriteModule.unFavoriteMatch(match.id)
            }
            // Runs in both branches, so any favorite change drops the saved matches view state.
            savedStateHandle.remove<MyViMatchesViewState>("myViMatchesList")
        }
        is OnViEventClick.TeamFavorite -> {
            val id = team.id
            // A null or blank team id skips the module calls, but the saved state is still cleared
            // below.
            if (!id.isNullOrBlank()) {
                if (isFavorite) {
                    favoriteModule.favoriteTeam(id, team.name)
                    showModalBottomSheet(this)
                } else {
                    favoriteModule.unFavoriteTeam(id)
                }
            }
            savedStateHandle.remove<MyViMatchesViewState>("myViMatchesList")
        }
        is OnViEventClick.MatchNotification -> {
            // Not handled here
        }
        is OnViEventClick.CompetitionFavorite -> {
            // Unlike the team branch, a null competition id skips everything, including clearing
            // the saved state.
            competition.id?.let { id ->
                if (favorite) {
                    favoriteModule.favoriteCompetition(id, competition.name)
                    showModalBottomSheet(this)
                } else {
                    // Takes the id of the first active tournament. It is "" when no tournament is
                    // active or that tournament's id is null.
                    val tournamentId = competition.tournaments.asSequence()
                        .filter { it: Tournament ->
                            it.isActive
                        }.firstOrNull()?.id ?: ""
                    favoriteModule.unFavoriteCompetition(competition.id ?: "", tournamentId)
                    // The competition is removed from personalisation only when the repository
                    // reports it as a personalisation competition.
                    if (personalisationRepository.isPersonalisationCompetition(competition)) {
                        personalisationRepository.removeCompetition(competition.id ?: "")
                    }
                }
                savedStateHandle.remove<MyViMatchesViewState>("myViMatchesList")
            }
        }
        is OnViEventClick.ShowRecentNewsList -> {
            // These two events only open the modal sheet through the callback.
            showModalBottomSheet(this)
        }
        is OnViEventClick.LaunchSubscriptionModal -> {
            showModalBottomSheet(this)
        }
        is OnViEventClick.VideoFeedItemSelectedClick -> {
            // Not handled here
            // This function does not handle this event's state.
        }
        is OnViEventClick.VideoClient -> {
            // Not handled here
            // This function does not handle this event's state.
        }
        is OnViEventClick.LaunchBrowser -> {
            try {
                launchBrowser(
                    activity,
                    URLDecoder.decode(url, Charsets.UTF_8.name())
                )
            } catch (e: UnsupportedEncodingException) {
                AppLogger.log("[OnViEventClickExtensions] - Unable to launch browser, cause: ${e.message}")
            }
        }

        is OnViEventClick.SendFeedbackEmail -> {
            // A new IO scope is created for each click, so reading preferences and writing the log
            // file happen off the main thread.
            val coroutine = CoroutineScope(Dispatchers.IO)

            coroutine.launch {
                val job = async {
                    // The stored "sns_endpoint_arn_v2" value is read first, because the form built
                    // below needs it.
                    val endArn = AppPrefDataStore.readString("sns_endpoint_arn_v2")
                    // Attach the freshly created log file to the feedback e-mail
                    AppLogger.createLogFile {
                        // The feedback form is built by property delegation from the activity, the
                        // value the log file callback receives and the endpoint value, then sent
                        // as an e-mail.
                        val feedBackForm by FeedbackEmailFormDelegate(activity, it, endArn)
                        activity.sendFeedbackEmail(feedBackForm)
                    }
                }
                job.await()
            }
        }
        is OnViEventClick.ShowAgeGateDialog -> {
            ageGateModule.showAgeGateDialog(activity)
        }
        is OnViEventClick.GoBack -> {
            // Going up is skipped on the main screen, so a back event there leaves navigation as
            // it is.
            if (navController.currentDestination?.route != AppNavigationRoute.ViMainScreen.route) {
                navController.navigateUp()
            }
        }

        is OnViEventClick.Login -> {
            // The login activity is started only when LoginActivity.isLaunch() returns false.
            if (!LoginActivity.isLaunch()) {
                val intent = Intent(activity, LoginActivity::class.java)
                IntentLauncher.launchActivity(activity, intent)
            }
        }

        is OnViEventClick.LaunchSettingsScreen -> {
            navController.navigateToView(AppNavigationRoute.Settings.route)
        }

        is OnViEventClick.LaunchMyViLinkCompetitionsList -> {
            navController.navigateToView(AppNavigationRoute.MyViLinksCompetitionsList.route)
        }

        is OnViEventClick.LaunchMyViLinkTeamsList -> {
            navController.navigateToView(AppNavigationRoute.MyViLinksTeamsList.route)
        }

        is OnViEventClick.OpenAppSettings -> {
            activity.openAppSettings()
        }

        is OnViEventClick.LaunchSubscriptionPurchaseFlow -> {
            // The event's type is passed as it is as the subscription to purchase.
            googleBillingManager.purchaseSubscription(activity, type)
        }

        is OnViEventClick.GoToManageSubscriptionGooglePlay -> {
            intentLauncher.launchGooglePlayManageSubscription(activity)
        }

        // The remaining events are handled by the screens that raise them.
        else -> {}
    }
}
