/*
 * Registers two navigation destinations, a team selection screen and a competitions list screen,
 * and passes the caller's onViEventClick handler to both.
 */
package nl.vi.feature.main.mainV2.domain.routes

import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksCompetitionList.ui.MyViLinksCompetitionsListView
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksCompetitionList.ui.MyViLinksCompetitionsViewModel
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksTeamList.MyViLinksTeamSelectionView

fun NavGraphBuilder.addMyViLinksRoutes(
    onViEventClick: (OnViEventClick) -> Unit
) {
    composable(
        AppNavigationRoute.MyViLinksTeamsList.route
    ) {
        MyViLinksTeamSelectionView(onViEventClick)
    }

    composable(
        AppNavigationRoute.MyViLinksCompetitionsList.route
    ) {
        // remember keeps this view model across recompositions of the destination, but it is
        // dropped when the destination leaves composition.
        val model = remember { MyViLinksCompetitionsViewModel() }
        // The view state is collected only while the lifecycle is at least STARTED.
        // Pull-to-refresh calls refreshCompetitionList, while the retry action calls
        // loadCompetitionList.
        MyViLinksCompetitionsListView(
            viewState = model.competitionViewState.collectAsStateWithLifecycle(),
            onClickEvent = onViEventClick,
            onRefresh = {
                model.refreshCompetitionList()
            },
            onRetry = {
                model.loadCompetitionList()
            }
        )
    }
}
