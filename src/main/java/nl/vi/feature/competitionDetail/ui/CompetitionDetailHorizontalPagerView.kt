/*
 * Shows one swipeable page per tab item and picks a matches, standing, ranking or news screen from
 * each tab's route. Each page builds its own view model from the shared detail state's unique ID,
 * the selected season's ID and the saved state handle. It collects that model's view state with
 * lifecycle awareness and passes it, with model callbacks and the shared click handler, to the
 * page's screen. An effect keyed on the selected season reloads the page whenever the season in
 * the shared detail state changes.
 */
package nl.vi.feature.competitionDetail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.competitionDetail.data.CompetitionDetailTabItem
import nl.vi.feature.competitionDetail.data.CompetitionDetailViewState
import nl.vi.feature.competitionDetail.data.competitionMatchesRoute
import nl.vi.feature.competitionDetail.data.competitionNewsRoute
import nl.vi.feature.competitionDetail.data.competitionRankingRoute
import nl.vi.feature.competitionDetail.data.competitionStandingRoute
import nl.vi.feature.competitionDetail.ui.matches.ui.CompetitionDetailMatchesViewModel
import nl.vi.feature.competitionDetail.ui.matches.ui.CompetitionMatches
import nl.vi.feature.competitionDetail.ui.news.ui.CompetitionDetailNews
import nl.vi.feature.competitionDetail.ui.news.ui.CompetitionDetailNewsViewModel
import nl.vi.feature.competitionDetail.ui.ranking.ui.CompetitionRanking
import nl.vi.feature.competitionDetail.ui.ranking.ui.CompetitionRankingViewModel
import nl.vi.feature.competitionDetail.ui.standing.ui.CompetitionStanding
import nl.vi.feature.competitionDetail.ui.standing.ui.CompetitionStandingViewModel

/**
 * The tab list sets both the page count and each page's content, so any page index the pager asks
 * for falls inside it.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun CompetitionDetailHorizontalPagerView(
    competitionDetailPagerState: PagerState,
    detailViewState: State<CompetitionDetailViewState>,
    tabItems: List<CompetitionDetailTabItem>,
    savedStateHandle: SavedStateHandle,
    onClickEvent: (OnViEventClick) -> Unit
) {
    // The count equals the tab list size, so pages run from 0 to size minus 1. An empty list shows
    // no pages.
    HorizontalPager(
        count = tabItems.size, state = competitionDetailPagerState
    ) { page ->
        when (tabItems[page].route) {
            // The when has no else branch, so a route other than these four renders an empty page.
            competitionMatchesRoute -> {
                // A key-less remember builds the model once per composition of this page. Its
                // tournament ID is the season selected at that moment, or an empty string when
                // none is selected. Later season changes reach it only through the effect below.
                // When the pager drops the page from composition, the model is discarded and built
                // anew on return.
                val model = remember {
                    CompetitionDetailMatchesViewModel(
                        uniqueUUID = detailViewState.value.uniqueUUID,
                        tournamentID = detailViewState.value.selectSeason?.id.orEmpty(),
                        savedStateHandle = savedStateHandle
                    )
                }

                // The view state is collected only while the lifecycle is active, so the screen
                // recomposes from the model's latest emission.
                val viewState = model.competitionMatchesViewState.collectAsStateWithLifecycle()
                CompetitionMatches(
                    detailViewState, viewState, model::loadFutureMatches,
                    model::loadHistoryMatches, model::updateScrollPosition,
                    model::clearInitialScrollingState, model::clearScrollToPositionState,
                    model::loadMatches, onClickEvent
                )
                // observe season selection changes
                LaunchedEffect(detailViewState.value.selectSeason) {
                    // The effect runs on first composition and again on every season change,
                    // cancelling the previous run. Here it hands the new season to this model's
                    // loadCompetitionRanking.
                    model.loadCompetitionRanking(detailViewState.value.selectSeason)
                }
            }

            competitionStandingRoute -> {
                // This follows the same build-once pattern as the matches page, keyed to nothing,
                // with the initial season's ID.
                val model = remember {
                    CompetitionStandingViewModel(
                        uniqueID = detailViewState.value.uniqueUUID,
                        tournamentID = detailViewState.value.selectSeason?.id.orEmpty(),
                        savedStateHandle = savedStateHandle
                    )
                }

                val viewState = model.competitionStandingViewState.collectAsStateWithLifecycle()
                CompetitionStanding(
                    detailViewState, viewState,
                    model::loadCompetitionStanding, onClickEvent
                )
                // observe season selection changes
                LaunchedEffect(detailViewState.value.selectSeason) {
                    // The same loader is also handed to the screen above, so the effect and the
                    // screen share one load path.
                    model.loadCompetitionStanding(detailViewState.value.selectSeason)
                }
            }
            competitionRankingRoute -> {
                val model = remember {
                    CompetitionRankingViewModel(
                        uniqueID = detailViewState.value.uniqueUUID,
                        tournamentID = detailViewState.value.selectSeason?.id.orEmpty(),
                        savedStateHandle = savedStateHandle
                    )
                }

                // The ranking model exposes its state through a getter function rather than a
                // property.
                val viewState = model.getCompetitionRankingViewState().collectAsStateWithLifecycle()
                CompetitionRanking(
                    detailViewState, viewState,
                    model::loadCompetitionRanking, onClickEvent
                )
                // observe season selection changes
                LaunchedEffect(detailViewState.value.selectSeason) {
                    // On each season change the ranking is reloaded with the new season, including
                    // on first composition.
                    model.loadCompetitionRanking(detailViewState.value.selectSeason)
                }
            }

            competitionNewsRoute -> {
                // The news model is also remembered without keys, so it keeps the season ID it was
                // built with.
                val model = remember {
                    CompetitionDetailNewsViewModel(
                        uniqueID = detailViewState.value.uniqueUUID,
                        tournamentID = detailViewState.value.selectSeason?.id.orEmpty(),
                        savedStateHandle = savedStateHandle
                    )
                }

                val viewState = model.competitionDetailNewsViewState.collectAsStateWithLifecycle()
                CompetitionDetailNews(
                    detailViewState, viewState, model::loadMoreNewsArticles,
                    model::updateScrollPosition, onClickEvent,
                    model::refreshNewsArticleList, model::reloadCompetitionNews
                )
                // observe season selection changes
                LaunchedEffect(detailViewState.value.selectSeason) {
                    // reloadCompetitionNews is also passed to the screen, so both a season change
                    // and the screen's own reload go through the same method.
                    model.reloadCompetitionNews(detailViewState.value.selectSeason)
                }
            }
        }
    }
}
