/*
 * Builds a competition detail screen from one observed view state: a scaffold with a top app bar,
 * then a tab row above a horizontal pager. A single pager state and a fixed list of four tabs are
 * created here and handed to both the tab row and the pager, so the two work from the same current
 * page and tab order. Season picks and click events from the children go straight to the caller's
 * callbacks.
 */
package nl.vi.feature.competitionDetail.ui

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.lifecycle.SavedStateHandle
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.competitionDetail.data.CompetitionDetailTabItem
import nl.vi.feature.competitionDetail.data.CompetitionDetailViewState
import nl.vi.model.tournament.Tournament

@Composable
fun CompetitionDetailView(
    detailViewState: State<CompetitionDetailViewState>,
    initialPage: Int = 0,
    savedStateHandle: SavedStateHandle,
    onSeasonSelected: (Tournament) -> Unit,
    onClickEvent: (OnViEventClick) -> Unit,
) {

    // Branded competitions show light status bar icons
    if (detailViewState.value.isBranded) {
        // The cast requires the composition to be hosted directly in an Activity context; any
        // other context throws a ClassCastException here.
        val activity = LocalContext.current as Activity
        val view = LocalView.current
        // Non-branded competitions skip this block, so the window keeps whatever status bar
        // appearance it already had.
        WindowCompat.getInsetsController(activity.window, view).isAppearanceLightStatusBars = false
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // List position is the page index: page 0 is matches and page 3 is news, so an initialPage
        // of 1 opens the standing tab.
        val tabItems = listOf(
            CompetitionDetailTabItem.CompetitionMatches,
            CompetitionDetailTabItem.CompetitionStanding,
            CompetitionDetailTabItem.CompetitionRanking,
            CompetitionDetailTabItem.CompetitionNews
        )
        // The remembered state keeps the current page across recompositions; initialPage is read
        // only when the state is first created.
        val competitionDetailPagerState: PagerState = rememberPagerState(initialPage)

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                CompetitionDetailTopAppBar(
                    detailViewState,
                    onSeasonSelected,
                    onClickEvent
                )
            },
            content = { innerPadding ->
                Column(
                    modifier = Modifier.padding(innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    CompetitionDetailTabRow(competitionDetailPagerState, tabItems)
                    // Receives the same tabItems list as the tab row, so page i and tab i refer to
                    // the same item.
                    CompetitionDetailHorizontalPagerView(
                        competitionDetailPagerState,
                        detailViewState,
                        tabItems,
                        savedStateHandle,
                        onClickEvent
                    )
                }
            }
        )
    }
}
