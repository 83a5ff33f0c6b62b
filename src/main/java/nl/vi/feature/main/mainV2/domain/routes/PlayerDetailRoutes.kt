/*
 * Registers player-detail destinations in a navigation graph and renders each one from a screen
 * model. Each of the two route prefixes gets a bare id route plus passport, career and news
 * suffixes, and the suffix sets the page the screen opens on. navGraphComposableWithID passes the
 * path id to the private composable, which builds the model and hands its state and callbacks to
 * PlayerDetailView. The same savedStateHandle and click handler are shared by every destination.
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
import nl.vi.feature.playerDetail.ui.PlayerDetailView
import nl.vi.feature.playerDetail.ui.PlayerDetailViewModel

internal fun NavGraphBuilder.addPlayerDetailRoutes(
    savedStateHandle: SavedStateHandle,
    onViEventClick: (OnViEventClick) -> Unit
) {
    // The bare id route and the passport route both open page 0, so either link form lands on the
    // same first page. The lambda's first parameter is ignored, and only the id is used.
    navGraphComposableWithID(AppNavigationRoute.ViPlayerDetail.route + "/{id}") { _, playerID ->
        PlayerDetailComposableView(playerID, 0, savedStateHandle, onViEventClick)
    }
    navGraphComposableWithID(AppNavigationRoute.PlayerDetail.route + "/{id}") { _, playerID ->
        PlayerDetailComposableView(playerID, 0, savedStateHandle, onViEventClick)
    }
    navGraphComposableWithID(AppNavigationRoute.ViPlayerDetail.route + "/{id}/passport") { _, playerID ->
        PlayerDetailComposableView(playerID, 0, savedStateHandle, onViEventClick)
    }
    navGraphComposableWithID(AppNavigationRoute.PlayerDetail.route + "/{id}/passport") { _, playerID ->
        PlayerDetailComposableView(playerID, 0, savedStateHandle, onViEventClick)
    }
    // The career routes open page 1 and the news routes open page 2, under both prefixes.
    navGraphComposableWithID(AppNavigationRoute.ViPlayerDetail.route + "/{id}/career") { _, playerID ->
        PlayerDetailComposableView(playerID, 1, savedStateHandle, onViEventClick)
    }
    navGraphComposableWithID(AppNavigationRoute.PlayerDetail.route + "/{id}/career") { _, playerID ->
        PlayerDetailComposableView(playerID, 1, savedStateHandle, onViEventClick)
    }
    navGraphComposableWithID(AppNavigationRoute.ViPlayerDetail.route + "/{id}/news") { _, playerID ->
        PlayerDetailComposableView(playerID, 2, savedStateHandle, onViEventClick)
    }
    navGraphComposableWithID(AppNavigationRoute.PlayerDetail.route + "/{id}/news") { _, playerID ->
        PlayerDetailComposableView(playerID, 2, savedStateHandle, onViEventClick)
    }
}

@Composable
private fun PlayerDetailComposableView(
    playerID: String,
    initialPage: Int = 0,
    savedStateHandle: SavedStateHandle,
    onViEventClick: (OnViEventClick) -> Unit,
) {
    // The model is remembered per playerID. It is built directly rather than through a ViewModel
    // store, so it is rebuilt whenever the destination leaves composition and comes back.
    val model = remember(playerID) {
        PlayerDetailViewModel(
            playerID = playerID,
            savedStateHandle = savedStateHandle,
        )
    }

    // collectAsStateWithLifecycle gathers state only while the lifecycle is at least STARTED.
    // Retry reloads the data for the remembered model, and onDestroy clears its view state.
    PlayerDetailView(
        viewState = model.playerDetailViewState.collectAsStateWithLifecycle(),
        savedStateHandle = savedStateHandle,
        playerID = playerID,
        initialPage = initialPage,
        onRetry = model::loadPlayerDetailData,
        onDestroy = model::clearViewState,
        onClickEvent = onViEventClick
    )
}
