/*
 * Builds the app's navigation graph as a NavHost that opens on the main screen route, with each
 * feature area's destinations registered by its own route builder. The caller owns the screen
 * states, paging items and callbacks, and this function only forwards them into the main-view
 * routes. Every builder gets the same handler, which passes navigation events to handleNavigate
 * along with the activity, saved state handle, controller and bottom-sheet callback.
 */
package nl.vi.feature.main.mainV2.ui.mainNavigation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.flow.StateFlow
import nl.vi.compose.util.launchBrowser
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.domain.handleNavigate
import nl.vi.feature.main.mainV2.domain.routes.addArticlesRoutes
import nl.vi.feature.main.mainV2.domain.routes.addCompetitionRoutes
import nl.vi.feature.main.mainV2.domain.routes.addMainViewRoutes
import nl.vi.feature.main.mainV2.domain.routes.addMatchDetailRoutes
import nl.vi.feature.main.mainV2.domain.routes.addMediaRoutes
import nl.vi.feature.main.mainV2.domain.routes.addMyViLinksRoutes
import nl.vi.feature.main.mainV2.domain.routes.addPlayerDetailRoutes
import nl.vi.feature.main.mainV2.domain.routes.addTeamDetailRoutes
import nl.vi.feature.main.mainV2.domain.routes.addViSettingsRoutes
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewAction
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewState
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.TabDateItem
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proAllStories.data.ProAllStoriesViewState
import nl.vi.feature.main.mainV2.ui.tabViews.news.recentNews.data.RecentNewsViewState
import nl.vi.model.article.Article
import nl.vi.model.gridblock.GridBlockItem

@Composable
fun MainNavigation(
  navHostController: NavHostController,
  mainViewState: State<MainViewState>,
  savedStateHandler: SavedStateHandle,
  proAllViewState: State<ProAllStoriesViewState>,
  proStoriesPagingItem: LazyPagingItems<GridBlockItem>,
  proAllStoriesRefresh: () -> Unit,
  onProAllStoriesScrollPositionUpdate: (Int, Int) -> Unit,
  recentNewsViewState: State<RecentNewsViewState>,
  recentNewsPagingItems: LazyPagingItems<Article>,
  recentNewsReload: () -> Unit,
  recentNewsRefresh: () -> Unit,
  onRecentNewsScrollPositionUpdate: (Int, Int) -> Unit,
  matchesSelectedTabIndex: StateFlow<Int>,
  matchesViewState: State<MatchesViewState>,
  matchesDateTabList: SnapshotStateList<TabDateItem>,
  newsViewScrollToTop: (trigger: Boolean) -> Unit,
  myViScrollToTop: (trigger: Boolean) -> Unit,
  competitionsScrollToTop: (trigger: Boolean) -> Unit,
  moreMenuScrollToTop: (trigger: Boolean) -> Unit,
  matchesAction: (MatchesViewAction) -> Unit,
  showModalBottomSheet: (event: OnViEventClick) -> Unit,
  onClearDeeplinkUri: () -> Unit,
) {
  // The cast throws if the composition's context is not itself an Activity, so this must be
  // composed directly under an Activity.
  val context = LocalContext.current as Activity
  NavHost(navHostController, startDestination = AppNavigationRoute.ViMainScreen.route) {
    // Arguments are positional, and several lambdas share a type, so their order must match
    // addMainViewRoutes exactly; swapping two of them still compiles but wires the wrong action.
    addMainViewRoutes(
      navHostController,
      savedStateHandler,
      mainViewState,
      proAllViewState,
      proStoriesPagingItem,
      {
        // This lambda and the next are identical: both restart pro-stories paging and then refresh
        // its view state, so only their position tells them apart.
        proStoriesPagingItem.refresh()
        proAllStoriesRefresh()
      },
      {
        proStoriesPagingItem.refresh()
        proAllStoriesRefresh()
      },
      onProAllStoriesScrollPositionUpdate,
      recentNewsViewState,
      recentNewsPagingItems,
      {
        // For recent news, the view state is refreshed before the paging items, the reverse of the
        // pro-stories order above.
        recentNewsRefresh()
        recentNewsPagingItems.refresh()
      },
      {
        // The reload path re-requests recent news and refreshes its view state, but does not
        // refresh the paging items.
        recentNewsReload()
        recentNewsRefresh()
      },
      onRecentNewsScrollPositionUpdate,
      matchesViewState,
      matchesSelectedTabIndex,
      matchesDateTabList,
      matchesAction,
      {
        // Navigation events from the main view take the same handleNavigate path as every feature
        // route below.
        it.handleNavigate(context, savedStateHandler, navHostController, showModalBottomSheet)
      },
      newsViewScrollToTop,
      myViScrollToTop,
      competitionsScrollToTop,
      moreMenuScrollToTop,
      {
        // Hands the value to launchBrowser with the activity as context, so the browser opens
        // outside this NavHost.
        launchBrowser(context, it)
      },
      onClearDeeplinkUri
    )
    // Each feature builder takes the saved state handle plus an identical navigation lambda, so
    // changes to navigation behaviour belong in handleNavigate rather than here.
    addArticlesRoutes(
      savedStateHandler
    ) {
      it.handleNavigate(context, savedStateHandler, navHostController, showModalBottomSheet)
    }
    addTeamDetailRoutes(
      savedStateHandler
    ) {
      it.handleNavigate(context, savedStateHandler, navHostController, showModalBottomSheet)
    }
    addPlayerDetailRoutes(
      savedStateHandler
    ) {
      it.handleNavigate(context, savedStateHandler, navHostController, showModalBottomSheet)
    }
    addCompetitionRoutes(
      savedStateHandler
    ) {
      it.handleNavigate(context, savedStateHandler, navHostController, showModalBottomSheet)
    }
    addViSettingsRoutes(
      savedStateHandler
    ) {
      it.handleNavigate(context, savedStateHandler, navHostController, showModalBottomSheet)
    }
    // This builder takes no saved state handle, only the navigation lambda.
    addMyViLinksRoutes {
      it.handleNavigate(context, savedStateHandler, navHostController, showModalBottomSheet)
    }
    addMediaRoutes(
      savedStateHandler
    ) {
      it.handleNavigate(context, savedStateHandler, navHostController, showModalBottomSheet)
    }
    addMatchDetailRoutes(
      savedStateHandler
    ) {
      // Match detail destinations follow the same pattern, so any navigation they trigger is
      // handled by handleNavigate.
      it.handleNavigate(context, savedStateHandler, navHostController, showModalBottomSheet)
    }
  }
}
