/*
 * Maps every competition detail URL shape onto one composable screen. addCompetitionRoutes
 * registers sixteen destinations, eight under each of the two AppNavigationRoute bases. Within a
 * base, the routes differ only in whether a tournament segment is present and which tab keyword
 * follows it. Each destination passes its path ids, a tab index, the shared savedStateHandle and
 * the event callback to CompetitionDetailComposableView. That composable builds a
 * CompetitionDetailViewModel for those ids, collects its view state with lifecycle awareness and
 * routes retry and season selection back into the model.
 */
package nl.vi.feature.main.mainV2.domain.routes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.competitionDetail.ui.CompetitionDetail
import nl.vi.feature.competitionDetail.ui.CompetitionDetailViewModel
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.feature.main.mainV2.domain.navGraphComposableWithCompetitionIDAndTournamentID
import nl.vi.feature.main.mainV2.domain.navGraphComposableWithIDAndViewID

/**
 * Every route lambda captures the caller's single savedStateHandle and onViEventClick, so all
 * competition destinations, and every model they build, read and write the same handle and report
 * clicks to the same handler.
 */
fun NavGraphBuilder.addCompetitionRoutes(
    savedStateHandle: SavedStateHandle,
    onViEventClick: (OnViEventClick) -> Unit
) {

    // The tournament-aware helper hands the lambda four values: the first is ignored, and the rest
    // are the id, tournament and viewID segments in that order. With no tab keyword, initialPage
    // keeps its default of 0.
    navGraphComposableWithCompetitionIDAndTournamentID(
        AppNavigationRoute.ViCompetitionDetail.route
                + "/{id}/{tournament}/{viewID}",
    ) { _, competitionID, tournamentID, viewID ->
        CompetitionDetailComposableView(
            competitionID = competitionID,
            tournamentID = tournamentID,
            viewID = viewID,
            savedStateHandle = savedStateHandle,
            onViEventClick = onViEventClick
        )
    }

    // This is the same screen without a tournament segment, so tournamentID is passed as an empty
    // string. Each pair of routes below differs only in that argument.
    navGraphComposableWithIDAndViewID(
        AppNavigationRoute.ViCompetitionDetail.route
                + "/{id}/{viewID}",
    ) { _, competitionID, viewID ->
        CompetitionDetailComposableView(
            competitionID = competitionID,
            tournamentID = "",
            viewID = viewID,
            savedStateHandle = savedStateHandle,
            onViEventClick = onViEventClick
        )
    }

    // The matches keyword also leaves initialPage at 0, so this destination opens exactly like the
    // plain tournament route above it.
    navGraphComposableWithCompetitionIDAndTournamentID(
        AppNavigationRoute.ViCompetitionDetail.route
                + "/{id}/{tournament}/matches/{viewID}",
    ) { _, competitionID, tournamentID, viewID ->
        CompetitionDetailComposableView(
            competitionID = competitionID,
            tournamentID = tournamentID,
            viewID = viewID,
            savedStateHandle = savedStateHandle,
            onViEventClick = onViEventClick
        )
    }

    // This is the matches route without a tournament, again with an empty tournamentID and page 0.
    navGraphComposableWithIDAndViewID(
        AppNavigationRoute.ViCompetitionDetail.route
                + "/{id}/matches/{viewID}",
    ) { _, competitionID, viewID ->
        CompetitionDetailComposableView(
            competitionID = competitionID,
            tournamentID = "",
            viewID = viewID,
            savedStateHandle = savedStateHandle,
            onViEventClick = onViEventClick
        )
    }

    // For example, the ViCompetitionDetail base followed by /12/5/standing/abc gives competitionID
    // 12, tournamentID 5, viewID abc and initialPage 1.
    navGraphComposableWithCompetitionIDAndTournamentID(
        AppNavigationRoute.ViCompetitionDetail.route
                + "/{id}/{tournament}/standing/{viewID}",
    ) { _, competitionID, tournamentID, viewID ->
        CompetitionDetailComposableView(
            competitionID = competitionID,
            tournamentID = tournamentID,
            viewID = viewID,
            initialPage = 1,
            savedStateHandle = savedStateHandle,
            onViEventClick = onViEventClick
        )
    }

    // The standing keyword without a tournament gives tournamentID "" and initialPage 1, so the
    // base followed by /12/standing/abc opens competition 12 on page 1.
    navGraphComposableWithIDAndViewID(
        AppNavigationRoute.ViCompetitionDetail.route
                + "/{id}/standing/{viewID}",
    ) { _, competitionID, viewID ->
        CompetitionDetailComposableView(
            competitionID = competitionID,
            tournamentID = "",
            viewID = viewID,
            initialPage = 1,
            savedStateHandle = savedStateHandle,
            onViEventClick = onViEventClick
        )
    }

    // The ranking keyword selects page 2.
    navGraphComposableWithCompetitionIDAndTournamentID(
        AppNavigationRoute.ViCompetitionDetail.route
                + "/{id}/{tournament}/ranking/{viewID}",
    ) { _, competitionID, tournamentID, viewID ->
        CompetitionDetailComposableView(
            competitionID = competitionID,
            tournamentID = tournamentID,
            viewID = viewID,
            initialPage = 2,
            savedStateHandle = savedStateHandle,
            onViEventClick = onViEventClick
        )
    }

    // This is the ranking route without a tournament segment, still opening on page 2.
    navGraphComposableWithIDAndViewID(
        AppNavigationRoute.ViCompetitionDetail.route
                + "/{id}/ranking/{viewID}",
    ) { _, competitionID, viewID ->
        CompetitionDetailComposableView(
            competitionID = competitionID,
            tournamentID = "",
            viewID = viewID,
            initialPage = 2,
            savedStateHandle = savedStateHandle,
            onViEventClick = onViEventClick
        )
    }

    // The news keyword selects page 3, the highest index these routes pass.
    navGraphComposableWithCompetitionIDAndTournamentID(
        AppNavigationRoute.ViCompetitionDetail.route
                + "/{id}/{tournament}/news/{viewID}",
    ) { _, competitionID, tournamentID, viewID ->
        CompetitionDetailComposableView(
            competitionID = competitionID,
            tournamentID = tournamentID,
            viewID = viewID,
            initialPage = 3,
            savedStateHandle = savedStateHandle,
            onViEventClick = onViEventClick
        )
    }

    // This is the news route without a tournament segment, opening on page 3 with an empty
    // tournamentID.
    navGraphComposableWithIDAndViewID(
        AppNavigationRoute.ViCompetitionDetail.route
                + "/{id}/news/{viewID}",
    ) { _, competitionID, viewID ->
        CompetitionDetailComposableView(
            competitionID = competitionID,
            tournamentID = "",
            viewID = viewID,
            initialPage = 3,
            savedStateHandle = savedStateHandle,
            onViEventClick = onViEventClick
        )
    }

    // From here the eight patterns above repeat under the CompetitionDetail base, with the same
    // argument mapping and tab indices. Keeping a keyword on the same tab for both bases means
    // editing both blocks together.
    navGraphComposableWithCompetitionIDAndTournamentID(
        AppNavigationRoute.CompetitionDetail.route
                + "/{id}/{tournament}/{viewID}",
    ) { _, competitionID, tournamentID, viewID ->
        CompetitionDetailComposableView(
            competitionID = competitionID,
            tournamentID = tournamentID,
            viewID = viewID,
            savedStateHandle = savedStateHandle,
            onViEventClick = onViEventClick
        )
    }

    // This is the plain route without a tournament under the second base, opening on page 0.
    navGraphComposableWithIDAndViewID(
        AppNavigationRoute.CompetitionDetail.route
                + "/{id}/{viewID}",
    ) { _, competitionID, viewID ->
        CompetitionDetailComposableView(
            competitionID = competitionID,
            tournamentID = "",
            viewID = viewID,
            savedStateHandle = savedStateHandle,
            onViEventClick = onViEventClick
        )
    }

    // The matches route with a tournament opens on page 0.
    navGraphComposableWithCompetitionIDAndTournamentID(
        AppNavigationRoute.CompetitionDetail.route
                + "/{id}/{tournament}/matches/{viewID}",
    ) { _, competitionID, tournamentID, viewID ->
        CompetitionDetailComposableView(
            competitionID = competitionID,
            tournamentID = tournamentID,
            viewID = viewID,
            savedStateHandle = savedStateHandle,
            onViEventClick = onViEventClick
        )
    }

    // The matches route without a tournament passes an empty tournamentID.
    navGraphComposableWithIDAndViewID(
        AppNavigationRoute.CompetitionDetail.route
                + "/{id}/matches/{viewID}",
    ) { _, competitionID, viewID ->
        CompetitionDetailComposableView(
            competitionID = competitionID,
            tournamentID = "",
            viewID = viewID,
            savedStateHandle = savedStateHandle,
            onViEventClick = onViEventClick
        )
    }

    // The standing route with a tournament opens on page 1.
    navGraphComposableWithCompetitionIDAndTournamentID(
        AppNavigationRoute.CompetitionDetail.route
                + "/{id}/{tournament}/standing/{viewID}",
    ) { _, competitionID, tournamentID, viewID ->
        CompetitionDetailComposableView(
            competitionID = competitionID,
            tournamentID = tournamentID,
            viewID = viewID,
            initialPage = 1,
            savedStateHandle = savedStateHandle,
            onViEventClick = onViEventClick
        )
    }

    // The standing route without a tournament opens on page 1.
    navGraphComposableWithIDAndViewID(
        AppNavigationRoute.CompetitionDetail.route
                + "/{id}/standing/{viewID}",
    ) { _, competitionID, viewID ->
        CompetitionDetailComposableView(
            competitionID = competitionID,
            tournamentID = "",
            viewID = viewID,
            initialPage = 1,
            savedStateHandle = savedStateHandle,
            onViEventClick = onViEventClick
        )
    }

    // The ranking route with a tournament opens on page 2.
    navGraphComposableWithCompetitionIDAndTournamentID(
        AppNavigationRoute.CompetitionDetail.route
                + "/{id}/{tournament}/ranking/{viewID}",
    ) { _, competitionID, tournamentID, viewID ->
        CompetitionDetailComposableView(
            competitionID = competitionID,
            tournamentID = tournamentID,
            viewID = viewID,
            initialPage = 2,
            savedStateHandle = savedStateHandle,
            onViEventClick = onViEventClick
        )
    }

    // The ranking route without a tournament opens on page 2.
    navGraphComposableWithIDAndViewID(
        AppNavigationRoute.CompetitionDetail.route
                + "/{id}/ranking/{viewID}",
    ) { _, competitionID, viewID ->
        CompetitionDetailComposableView(
            competitionID = competitionID,
            tournamentID = "",
            viewID = viewID,
            initialPage = 2,
            savedStateHandle = savedStateHandle,
            onViEventClick = onViEventClick
        )
    }

    // The news route with a tournament opens on page 3.
    navGraphComposableWithCompetitionIDAndTournamentID(
        AppNavigationRoute.CompetitionDetail.route
                + "/{id}/{tournament}/news/{viewID}",
    ) { _, competitionID, tournamentID, viewID ->
        CompetitionDetailComposableView(
            competitionID = competitionID,
            tournamentID = tournamentID,
            viewID = viewID,
            initialPage = 3,
            savedStateHandle = savedStateHandle,
            onViEventClick = onViEventClick
        )
    }

    // The news route without a tournament opens on page 3 and is the last pattern registered.
    navGraphComposableWithIDAndViewID(
        AppNavigationRoute.CompetitionDetail.route
                + "/{id}/news/{viewID}",
    ) { _, competitionID, viewID ->
        CompetitionDetailComposableView(
            competitionID = competitionID,
            tournamentID = "",
            viewID = viewID,
            initialPage = 3,
            savedStateHandle = savedStateHandle,
            onViEventClick = onViEventClick
        )
    }

}

/**
 * All sixteen destinations share this body. It turns the route arguments into a model and hands
 * that model's state and actions to CompetitionDetail, which receives the same savedStateHandle
 * the model was built with.
 */
@Composable
private fun CompetitionDetailComposableView(
    competitionID: String,
    tournamentID: String,
    viewID: String,
    // Tab that is shown first: 1 standing, 2 ranking, 3 news, otherwise 0
    initialPage: Int = 0,
    savedStateHandle: SavedStateHandle,
    onViEventClick: (OnViEventClick) -> Unit
) {
    // The model is remembered per competitionID, tournamentID and viewID, so new ids on this
    // destination build a new one. Leaving the destination drops it, and coming back builds a new one.
    val model = remember(competitionID, tournamentID, viewID) {
        // The arguments are positional, and viewID, competitionID and tournamentID are all
        // Strings. Their order must therefore match the constructor exactly: swapping two ids
        // would still compile but would pass the wrong values.
        CompetitionDetailViewModel(
            viewID,
            savedStateHandle,
            competitionID,
            tournamentID
        )
    }
    // Because collectAsStateWithLifecycle is used, the view state is only collected while the
    // lifecycle is at least STARTED. onRetry and onSeasonSelected are method references on the
    // remembered model, so once the ids change they point at the newly built instance. Event
    // clicks skip the model and go straight to the graph-level handler.
    CompetitionDetail(
        viewState = model.competitionDetailViewState.collectAsStateWithLifecycle(),
        savedStateHandle = savedStateHandle,
        initialPage = initialPage,
        onRetry = model::loadCompetitionDetailData,
        onSeasonSelected = model::setSelectedSeason,
        onClickEvent = onViEventClick,
    )
}
