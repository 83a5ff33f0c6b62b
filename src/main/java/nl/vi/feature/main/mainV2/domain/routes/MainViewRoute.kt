/*
 * Registers the app's main screen as a navigation destination that opens both by route and by two
 * deep link patterns, then shows MainView with all the state and callbacks the caller passes in.
 * On each resume it asks for consent, but only while mainViewState holds no deeplink. On first
 * composition it starts the database migrations off the main thread, waits briefly, then sends any
 * pending deeplink either to the browser or to the event router. It clears the deeplink
 * afterwards, which lets later resumes ask for consent again.
 */
package nl.vi.feature.main.mainV2.domain.routes

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.lifecycle.SavedStateHandle
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import nl.vi.compose.util.googleConsent
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.navigateToView
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.feature.main.mainV2.ui.MainView
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewAction
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewState
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.TabDateItem
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proAllStories.data.ProAllStoriesViewState
import nl.vi.feature.main.mainV2.ui.tabViews.news.recentNews.data.RecentNewsViewState
import nl.vi.model.article.Article
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.shared.db.migrator.ViDbMigrator
import nl.vi.shared.db.my_vi_matches.domain.migrator.MyViMatchesMigration

/**
 * Only launchBrowser and onClearDeeplinkUri are used here alone; onViEventClick goes both to
 * MainView and to deeplink routing, and every other parameter is passed through unchanged.
 */
fun NavGraphBuilder.addMainViewRoutes(
    navController: NavHostController,
    savedStateHandle: SavedStateHandle,
    mainViewState: State<MainViewState>,
    // Pro All Stories
    proAllStoriesViewState: State<ProAllStoriesViewState>,
    proAllStoriesPagingItems: LazyPagingItems<GridBlockItem>,
    onProAllStoriesRefresh: () -> Unit,
    onProAllStoriesRetry: () -> Unit,
    onProAllStoriesScrollPositionUpdate: (Int, Int) -> Unit,
    // Recent News
    recentNewsViewState: State<RecentNewsViewState>,
    recentNewsPagingItems: LazyPagingItems<Article>,
    onRecentNewsRefresh: () -> Unit,
    onRecentNewsRetry: () -> Unit,
    onRecentNewsScrollPositionUpdate: (Int, Int) -> Unit,
    // Matches View State
    matchesViewState: State<MatchesViewState>,
    matchesSelectedTabIndex: StateFlow<Int>,
    matchesDateTabList: SnapshotStateList<TabDateItem>,
    matchesAction: (MatchesViewAction) -> Unit,
    onViEventClick: (OnViEventClick) -> Unit,
    // Tab Scroll To Top
    newsViewScrollToTop: (refresh: Boolean) -> Unit,
    myViScrollToTop: (refresh: Boolean) -> Unit,
    competitionsScrollToTop: (refresh: Boolean) -> Unit,
    moreMenuScrollToTop: (refresh: Boolean) -> Unit,
    launchBrowser: (url: String) -> Unit,
    onClearDeeplinkUri: () -> Unit
) {
    composable(
        route = AppNavigationRoute.ViMainScreen.route,
        deepLinks = listOf(
            navDeepLink {
                uriPattern = AppNavigationRoute.ViMainScreen.route
                action = Intent.ACTION_VIEW
            },
            navDeepLink {
                // The {url} placeholder lets any text after the external route match this
                // destination; the code below reads the link from mainViewState, not from
                // backStackEntry arguments.
                uriPattern = AppNavigationRoute.ViExternal.route + "{url}"
                action = Intent.ACTION_VIEW
            }
        )
    ) { backStackEntry ->
        val activity = LocalContext.current as Activity
        // The activity cast above throws if LocalContext is not an Activity, so this destination
        // must be hosted directly in an Activity.
        ApplyViewLifecycle(
            onEvent = { event ->
                when(event) {
                    // deeplinkUri is read when the event fires, not when the screen is composed,
                    // so a uri cleared after routing lets the next resume ask for consent.
                    Lifecycle.Event.ON_RESUME -> {
                        // Only ask for consent when no deeplink is pending
                        if(mainViewState.value.deeplinkUri.isBlank()) {
                            googleConsent.requestForConsent(activity)
                        }
                    }
                    else -> { /* Do nothing */ }
                }
            }
        )
        MainView(
            navController = navController,
            appStateHandler = savedStateHandle,
            mainViewState = mainViewState,
            // Pro All Stories
            proAllStoriesViewState = proAllStoriesViewState,
            proAllStoriesPagingItems = proAllStoriesPagingItems,
            onProAllStoriesRefresh = onProAllStoriesRefresh,
            onProAllStoriesRetry = onProAllStoriesRetry,
            onProAllStoriesScrollPositionUpdate = onProAllStoriesScrollPositionUpdate,
            // Recent News
            recentNewsViewState = recentNewsViewState,
            recentNewsPagingItems = recentNewsPagingItems,
            onRecentNewsRefresh = onRecentNewsRefresh,
            onRecentNewsRetry = onRecentNewsRetry,
            onRecentNewsScrollPositionUpdate = onRecentNewsScrollPositionUpdate,
            // Tab Scroll To Top
            newsViewScrollToTop = newsViewScrollToTop,
            matchesSelectedTabIndex = matchesSelectedTabIndex,
            matchesDateTabList = matchesDateTabList,
            myViScrollToTop = myViScrollToTop,
            competitionsScrollToTop = competitionsScrollToTop,
            moreMenuScrollToTop = moreMenuScrollToTop,
            // Matches View State
            matchesViewState = matchesViewState,
            matchesAction = matchesAction,
            onViEventClick = onViEventClick
        )
        // With a constant key this runs once each time the destination enters composition and is
        // not restarted on recomposition.
        LaunchedEffect(true) {
            //Use IO because of blocking database operations
            CoroutineScope(Dispatchers.IO).launch {
                // The two migrations run one after the other in their own scope, not the effect's,
                // so they keep running if the screen leaves composition, and deeplink routing
                // below can happen before they finish.
                ViDbMigrator.migrateIfNeeded()
                MyViMatchesMigration.migrateIfNeeded()
            }
            // Suspends only this effect's coroutine; if the destination leaves composition during
            // the wait, the deeplink is neither routed nor cleared.
            delay(100.toDuration(DurationUnit.MILLISECONDS))
            //Navigate to the deeplink uri if it is not empty, after a short delay
            if (mainViewState.value.deeplinkUri.isNotBlank()) {
                // A deeplink equal to the main route opens nothing more, since this screen is
                // already showing, but it is still cleared below.
                if (mainViewState.value.deeplinkUri != AppNavigationRoute.ViMainScreen.route) {
                    if(mainViewState.value.deeplinkUri.startsWith("vi://external?url=")) {
                        launchBrowser(
                            mainViewState.value.deeplinkUri.replace("vi://external?url=", "")
                        )
                    } else {
                        // Same router as in-app links: a competition link gets its {viewID}
                        // segment, a page link becomes a valid route.
                        onViEventClick(OnViEventClick.Deeplink(mainViewState.value.deeplinkUri))
                    }
                }
                // Runs for every non-blank uri, whichever branch was taken, so re-entering the
                // screen does not route the same link twice.
                onClearDeeplinkUri()
            }
        }
    }
}
