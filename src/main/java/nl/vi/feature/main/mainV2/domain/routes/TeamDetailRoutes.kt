/*
 * Registers the team detail screen in a navigation graph under two route prefixes, each with a
 * bare id and with /matches, /selection and /news suffixes, and maps every route to one shared
 * composable with a starting tab index. That composable keeps a view model per team id, collects
 * its view state with lifecycle awareness and hands the state, retry and clear callbacks to the
 * view. The caller's savedStateHandle goes to every destination and view model alike.
 */
package nl.vi.feature.main.mainV2.domain.routes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.feature.main.mainV2.domain.navGraphComposableWithID
import nl.vi.feature.teamDetail.ui.TeamDetailView
import nl.vi.feature.teamDetail.ui.TeamDetailViewModel

fun NavGraphBuilder.addTeamDetailRoutes(
    savedStateHandle: SavedStateHandle,
    onViEventClick: (OnViEventClick) -> Unit
) {
    // The {id} placeholder is the route argument that navGraphComposableWithID passes to each
    // lambda as teamID, so "<prefix>/{id}/news" opens team teamID on tab 2.
    val idParameter = "/{id}"
    // The bare id route and the /matches route both open tab 0, so a link with no suffix lands on
    // matches.
    navGraphComposableWithID(AppNavigationRoute.ViTeamDetail.route + idParameter) { _, teamID ->
        TeamDetailComposableView(teamID, 0, savedStateHandle, onViEventClick)
    }
    // Each ViTeamDetail route is mirrored under TeamDetail, so either prefix reaches the same
    // screen and tab.
    navGraphComposableWithID(AppNavigationRoute.TeamDetail.route + idParameter) { _, teamID ->
        TeamDetailComposableView(teamID, 0, savedStateHandle, onViEventClick)
    }
    navGraphComposableWithID(AppNavigationRoute.ViTeamDetail.route + "$idParameter/matches") { _, teamID ->
        TeamDetailComposableView(teamID, 0, savedStateHandle, onViEventClick)
    }
    navGraphComposableWithID(AppNavigationRoute.TeamDetail.route + "$idParameter/matches") { _, teamID ->
        TeamDetailComposableView(teamID, 0, savedStateHandle, onViEventClick)
    }
    navGraphComposableWithID(AppNavigationRoute.ViTeamDetail.route + "$idParameter/selection") { _, teamID ->
        TeamDetailComposableView(teamID, 1, savedStateHandle, onViEventClick)
    }
    navGraphComposableWithID(AppNavigationRoute.TeamDetail.route + "$idParameter/selection") { _, teamID ->
        TeamDetailComposableView(teamID, 1, savedStateHandle, onViEventClick)
    }
    navGraphComposableWithID(AppNavigationRoute.ViTeamDetail.route + "$idParameter/news") { _, teamID ->
        TeamDetailComposableView(teamID, 2, savedStateHandle, onViEventClick)
    }
    navGraphComposableWithID(AppNavigationRoute.TeamDetail.route + "$idParameter/news") { _, teamID ->
        TeamDetailComposableView(teamID, 2, savedStateHandle, onViEventClick)
    }
}

// initialPage picks the opening tab: 0 = matches, 1 = selection, 2 = news
@Composable
private fun TeamDetailComposableView(
    teamID: String,
    initialPage: Int = 0,
    handle: SavedStateHandle,
    onViEventClick: (OnViEventClick) -> Unit
) {
    // The view model is remembered per teamID, so a different teamID reaching this destination
    // gets its own.
    val viewModel = remember(teamID) {
        // Built inside remember rather than by a ViewModel provider, so it lives only while this
        // composable stays in composition.
        TeamDetailViewModel(
            teamID = teamID,
            savedStateHandle = handle
        )
    }
    // Passed on as a State rather than its value, so TeamDetailView reads it and recomposes there;
    // collection pauses while the lifecycle is below STARTED.
    val state = viewModel.teamDetailViewState.collectAsStateWithLifecycle()
    // The view decides when to reload through onRetry and when to clear the view model's state
    // through onDestroy.
    TeamDetailView(
        viewState = state,
        savedStateHandle = handle,
        teamID = teamID,
        initialPage = initialPage,
        onRetry = viewModel::loadTeamDetailData,
        onDestroy = viewModel::clearViewState,
        onClickEvent = onViEventClick
    )
}
