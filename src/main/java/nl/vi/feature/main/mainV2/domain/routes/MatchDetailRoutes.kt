/*
 * Registers the match detail screens in a navigation graph. Two routes take the match id as their
 * {id} argument. The ViMatchDetail route also answers ACTION_VIEW deep links with the same
 * pattern, while the MatchDetail route has no deep link. Both hand the id, the shared
 * SavedStateHandle and the click callback to one private composable. That composable builds the
 * view model, collects its state and wires the live stream and retry calls into MatchDetailView.
 */
package nl.vi.feature.main.mainV2.domain.routes

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navDeepLink
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.util.adsDisplayConfig
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.feature.main.mainV2.domain.navGraphComposableWithID
import nl.vi.feature.matchDetail.ui.MatchDetailView
import nl.vi.feature.matchDetail.ui.MatchDetailViewModel

fun NavGraphBuilder.addMatchDetailRoutes(
    savedStateHandle: SavedStateHandle,
    onViEventClick: (OnViEventClick) -> Unit,
) {
    navGraphComposableWithID(
        route = AppNavigationRoute.ViMatchDetail.route + "/{id}",
        deepLinks = listOf(navDeepLink {
            // The deep link pattern repeats the route string, so a URI built the same way opens
            // this destination with its id.
            uriPattern = AppNavigationRoute.ViMatchDetail.route + "/{id}"
            action = Intent.ACTION_VIEW
        }),
    ) { _, matchID ->
        MatchDetailComposableView(
            matchID,
            savedStateHandle = savedStateHandle,
            onViEventClick = onViEventClick,
        )
    }
    navGraphComposableWithID(AppNavigationRoute.MatchDetail.route + "/{id}") { _, matchID ->
        MatchDetailComposableView(
            matchID,
            savedStateHandle = savedStateHandle,
            onViEventClick = onViEventClick,
        )
    }
}

@Composable
private fun MatchDetailComposableView(
    matchID: String,
    savedStateHandle: SavedStateHandle,
    onViEventClick: (OnViEventClick) -> Unit,
) {
    // remember keyed on the match keeps this view model across recompositions only; it is not
    // scoped to a ViewModelStore, so it is rebuilt when the composition is recreated.
    val viewModel = remember(matchID) {
        MatchDetailViewModel(
            matchID = matchID,
            savedStateHandle = savedStateHandle,
        )
    }
    val matchDetailViewState = viewModel.matchDetailViewState.collectAsStateWithLifecycle()
    // A holder is made only while the config asks for ads; otherwise MatchDetailView gets null.
    // Keying on matchID gives each new match a fresh holder.
    val adHolder = if (adsDisplayConfig.mustShowAds()) {
        remember(matchID) { AdsHolder() }
    } else {
        null
    }
    // Opening and closing the live data stream is left to MatchDetailView; this function only
    // passes the view model's methods through.
    MatchDetailView(
        viewState = matchDetailViewState,
        adsHolder = adHolder,
        openLiveMatchConnection = viewModel::openMatchLiveDataStream,
        closeLiveMatchConnection = viewModel::closeMatchLiveDataStream,
        onRetry = viewModel::loadMatchDetailData,
        onClick = onViEventClick,
    )
}
