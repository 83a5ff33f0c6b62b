/*
 * Hosts a two-step picker in its own navigation graph. The competitions screen lists sections of
 * competitions, and choosing one navigates to the teams route with that competition's tournament
 * ID as its argument. Each destination creates its own model with remember and collects its state
 * with lifecycle awareness. The competitions screen shows exactly one display, in this priority:
 * the list, the empty view, the error view with retry, then the loading view. Toolbar and team
 * clicks go up through onViEventClick.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksTeamList

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.ui.newsGridCells.ViLoadingViewComponent
import nl.vi.feature.main.mainV2.ui.tabViews.competitions.ui.CompetitionTitleView
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksCompetitionList.ui.MyViLinksCompetitionsViewModel
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksTeamList.data.MyViLinksTeamViewNavHostRoutes
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksTeamList.ui.teamCompetitionList.ui.MyViLinksTeamSelectionCompetitionListItem
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksTeamList.ui.teamList.ui.MyViLinksTeamListToolbarView
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksTeamList.ui.teamList.ui.MyViLinksTeamSelectionTeamViewModel
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksTeamList.ui.teamList.ui.MyViLinksTeamSelectionTeamsListView

/**
 * First the competitions, then the teams of the chosen competition's active tournament. Back on
 * the team list returns to the competitions; back on the competitions leaves the view.
 */
@Composable
fun MyViLinksTeamSelectionView(onViEventClick: (OnViEventClick) -> Unit) {
    // The controller is local to this view, so its back stack holds only the competitions and
    // teams destinations.
    val navController = rememberNavController()
    NavHost(navController, startDestination = MyViLinksTeamViewNavHostRoutes.Competitions.route) {
        composable(MyViLinksTeamViewNavHostRoutes.Competitions.route) {
            // remember keeps the model only while this destination stays composed, so returning to
            // the destination later creates a new model.
            val model = remember { MyViLinksCompetitionsViewModel() }
            val viewState = model.competitionViewState.collectAsStateWithLifecycle()
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .safeDrawingPadding()
            ) {
                // Any loaded competitions win over the empty, error and loading flags.
                if (viewState.value.competitionList.isNotEmpty()) {
                    Scaffold(
                        modifier = Modifier.fillMaxSize(),
                        topBar = { MyViLinksTeamListToolbarView(onClickEvent = onViEventClick) }
                    ) { paddingValue ->
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddingValue)
                        ) {
                            // Each section adds a sticky header with its title, followed by one
                            // item per competition in that section.
                            viewState.value.competitionList.forEach { section ->
                                stickyHeader {
                                    CompetitionTitleView(section.title)
                                }
                                section.competitions.forEach { competitionItem ->
                                    item {
                                        // The callback supplies the chosen competition's
                                        // tournament ID, which becomes the path argument of the
                                        // teams route.
                                        MyViLinksTeamSelectionCompetitionListItem(competitionItem) { tournamentID ->
                                            navController.navigate(
                                                MyViLinksTeamViewNavHostRoutes.Teams.withArguments(tournamentID)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (viewState.value.showEmptyView) {
                    // Reached only when the competition list is empty and showEmptyView is set.
                    EmptyListView()
                } else {
                    // An error outranks loading. Retry reloads the competition list on the same
                    // model.
                    val requestError = viewState.value.requestError
                    if (requestError != null) {
                        ErrorLoadingListView(requestError.serverUnavailable, model::loadCompetitionList)
                    } else if (viewState.value.showLoadingView) {
                        // Shown only when there is no error and showLoadingView is set. If neither
                        // holds, the box stays empty.
                        ViLoadingViewComponent(viewState.value.isLoading)
                    }
                }
            }
        }

        // Matches the teams route followed by one path segment read as id. A missing id becomes an
        // empty string.
        composable(MyViLinksTeamViewNavHostRoutes.Teams.route + "/{id}") { backStackEntry ->
            val tournamentID = backStackEntry.arguments?.getString("id").orEmpty()
            // The tournament ID is fixed when the model is created. remember has no key, so the
            // model keeps that ID for as long as this entry stays composed.
            val model = remember { MyViLinksTeamSelectionTeamViewModel(tournamentID) }
            // Back pops this entry, which returns to the competitions destination beneath it.
            MyViLinksTeamSelectionTeamsListView(
                viewState = model.teamListViewState.collectAsStateWithLifecycle(),
                onItemClicked = onViEventClick,
                onBackPressed = { navController.popBackStack() },
                onRetry = model::loadTeamList
            )
        }
    }
}
