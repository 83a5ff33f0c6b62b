/*
 * Shows a competition's standings as a scrolling table grouped by standing group, with a pinned
 * header per group. It first builds an analytics screen name from the competition and selected
 * season and passes it to a lifecycle hook that tells the survey module about the screen. The list
 * and its status views share one full-size Box. Later children draw on top, so the error view sits
 * above the loading placeholder, which sits above the empty view and the list. The three status
 * flags are read separately, so more than one overlay can show at once.
 */
package nl.vi.feature.competitionDetail.ui.standing.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import nl.vi.R
import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.compose.util.surveyModule
import nl.vi.compose.util.viAnalytics
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.isServiceUnavailable
import nl.vi.feature.competitionDetail.data.CompetitionDetailViewState
import nl.vi.feature.competitionDetail.ui.standing.data.CompetitionStandingViewState
import nl.vi.feature.competitionDetail.ui.standing.ui.header.CompetitionStandingHeader
import nl.vi.feature.competitionDetail.ui.standing.ui.listItem.CompetitionStandingListItem
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.shared.module.analytics.talsano.data.CompetitionDetail

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CompetitionStanding(
    competitionDetailViewState: State<CompetitionDetailViewState>,
    viewState: State<CompetitionStandingViewState>,
    onRetry: () -> Unit,
    onClickEvent: (OnViEventClick) -> Unit,
) {
    // Placeholders are filled from the key/value list that follows
    val competitionView = viAnalytics.formatScreenView(
        "competitie/{competition_name}/{season_name}/stand",
        arrayListOf(
            "competition_name", competitionDetailViewState.value.competitionItem.name,
            "season_name", competitionDetailViewState.value.selectSeason?.analyticsName.orEmpty()
        )
    )

    // The tag interpolates the season name directly, so it contains the text "null" when no season
    // is selected.
    ApplyViewLifecycle(screenName = competitionView,
        tag = "${competitionDetailViewState.value.selectSeason?.name} competition standing -") { lifecycle ->
        if (lifecycle == Lifecycle.Event.ON_CREATE) {
            surveyModule.entersScreen(
                CompetitionDetail.TalsanoCompetitionDetailStanding()
            )
        }

        if (lifecycle == Lifecycle.Event.ON_ANY) {
            surveyModule.leaveScreen(
                CompetitionDetail.TalsanoCompetitionDetailStanding()
            )
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        val lazyListState = rememberLazyListState()
        Box(modifier = Modifier.fillMaxSize()) {
            // The content lambda is remembered on the State object and the callback, not on the
            // state's value. It reads viewState.value only when invoked.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
                content = remember(viewState, onClickEvent) {
                    {

                        // Each map entry yields one sticky header followed by one item per team.
                        // Group order is whatever order the map iterates in.
                        viewState.value.competitionStandingMap.forEach { map ->
                            val standingGroup = map.key
                            val teamStanding = map.value

                            // Sticky headers stay pinned at the top while their group scrolls,
                            // which is why the experimental foundation opt-in is needed.
                            stickyHeader {
                                CompetitionStandingHeader(standingGroup)
                            }

                            teamStanding.forEach { teamStandingItem ->
                                item {
                                    CompetitionStandingListItem(
                                        teamStandingItem,
                                        onClickEvent
                                    )
                                }
                            }
                        }
                    }
                }
            )
        }

        if (viewState.value.showEmptyView) {
            EmptyListView(
                modifier = Modifier
                    .fillMaxSize()
            )
        }

        // The placeholder fades in with the default spec but fades out over 500 ms, so the loaded
        // list shows through as it disappears.
        AnimatedVisibility(
            modifier = Modifier,
            visible = viewState.value.isLoading,
            enter = fadeIn(),
            exit = fadeOut(animationSpec = tween(500))
        ) {
            // Always ten rows, whatever the real number of teams.
            ListPlaceHolder(itemCount = 10)
        }

        if (viewState.value.showErrorView) {
            // serviceUnavailable comes from the stored request error, so the error view can tell
            // an unavailable service apart from other failures.
            ErrorLoadingListView(
                serviceUnavailable = viewState.value.competitionStandingRequestError.isServiceUnavailable,
                onRetryButtonClicked = remember(onRetry) {
                    { onRetry() }
                }
            )
        }

    }
}

/**
 * Padding is applied before the background, so each 44 dp row shows a bar 28 dp tall (44 − 2 × 8)
 * inset 16 dp on each side. An itemCount of zero leaves a blank white area.
 */
@Composable
private fun ListPlaceHolder(itemCount: Int) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        repeat(itemCount) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(horizontal = padding_16, vertical = padding_8)
                    .background(colorResource(R.color.white_alt))
            )
        }
    }
}
