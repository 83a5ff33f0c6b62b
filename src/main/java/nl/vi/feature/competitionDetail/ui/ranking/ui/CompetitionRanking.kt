/*
 * Shows a competition's ranking tab as a lazy list, with empty, loading and error views stacked
 * over it in one box. Each ranking group in the view state becomes a sticky header followed by one
 * row per ranking item. An analytics screen name is built from the competition and selected
 * season, and lifecycle events drive the survey module's enter and leave calls. Row clicks and
 * retries go back to the caller through the two lambdas.
 */
package nl.vi.feature.competitionDetail.ui.ranking.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import nl.vi.R
import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.compose.custom_views.ViLoadingView
import nl.vi.compose.util.viAnalytics
import nl.vi.compose.util.surveyModule
import nl.vi.core.constant.padding_16
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.extensions.isServiceUnavailable
import nl.vi.feature.competitionDetail.data.CompetitionDetailViewState
import nl.vi.feature.competitionDetail.ui.ranking.data.CompetitionRankingViewState
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.shared.module.analytics.talsano.data.CompetitionDetail

@Composable
fun CompetitionRanking(
        competitionDetailViewState: State<CompetitionDetailViewState>,
        viewState: State<CompetitionRankingViewState>,
        onRetry: () -> Unit,
        onClickEvent: (OnViEventClick) -> Unit
)
{

    // The list passes alternating placeholder-name and value pairs; with no season selected, the
    // season value falls back to an empty string.
    val screenName = viAnalytics.formatScreenView(
            "competitie/{competition_name}/{season_name}/ranking",
            arrayListOf(
                    "competition_name", competitionDetailViewState.value.competitionItem.name,
                    "season_name", competitionDetailViewState.value.selectSeason?.analyticsName ?: ""
            )
    )

    val competitionRankingFragmentName = "competition ranking -"
    // The second argument is a label made of the selected season name followed by the fixed
    // ranking suffix.
    ApplyViewLifecycle(screenName, "${competitionDetailViewState.value.selectSeason?.name} $competitionRankingFragmentName") { event ->
        when (event) {
            // ON_CREATE reports entering the ranking survey screen.
            Lifecycle.Event.ON_CREATE,
             -> {
                // register an event
                surveyModule.entersScreen(CompetitionDetail.TalsanoCompetitionDetailRanking())
            }
            // The ON_ANY branch reports leaving the same survey screen that ON_CREATE entered;
            // every other event is ignored.
            Lifecycle.Event.ON_ANY
             -> {
                // register an event
                surveyModule.leaveScreen(CompetitionDetail.TalsanoCompetitionDetailRanking())
            }
            else ->
            {
                // do nothing
            }
        }
    }


    Box(
        modifier = Modifier.fillMaxSize()
    )
    {

        // The list state is remembered so the scroll position is kept across recompositions.
        val state = rememberLazyListState()

        Box(modifier = Modifier.fillMaxSize())
        {

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = state,
            )
            {
                // Groups keep their view-state order, and each header stays pinned while its own
                // items scroll beneath it; an empty ranking list adds nothing.
                viewState.value.competitionRankingList.forEach { ranking ->
                    stickyHeader {
                        CompetitionRankingHeader(ranking.name)
                    }
                    ranking.rankingItems.forEach { rankingItem ->

                        item {
                            // Every row shares the same click callback, so the caller tells rows
                            // apart by the event each row sends.
                            CompetitionRankingListItem(
                                    rankingItem = rankingItem,
                                    onClickEvent = onClickEvent,
                            )
                        }
                    }
                }
            }
        }

        // The overlays come after the list in the Box, so they draw on top of it; each flag is
        // checked on its own, so more than one overlay can show at once.
        if (viewState.value.showEmptyView)
        {
            EmptyListView(modifier = Modifier.fillMaxSize())
        }
        // Loading fades in with the default animation and fades out over 500 ms.
        AnimatedVisibility(visible = viewState.value.isLoading,
                enter = fadeIn(),
                exit = fadeOut(animationSpec = tween(500)), //fade out time
                content = loadingLambda
        )
        if (viewState.value.showErrorView)
        {
            // The request error chooses between the service-unavailable variant and the general
            // error variant of the view.
            val isServiceUnavailable = viewState.value.competitionRankingRequestError.isServiceUnavailable
            ErrorLoadingListView(isServiceUnavailable, onRetry)
        }
    }
}

/**
 * Kept at the top level so the same lambda instance is reused on every recomposition.
 */
private val loadingLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    ViLoadingView(Modifier.fillMaxWidth().fillMaxHeight())
}

/**
 * Draws a ranking group's name in a fixed 44 dp row with a solid background, so list rows
 * scrolling under the pinned header are hidden behind it.
 */
@Composable
private fun CompetitionRankingHeader(name: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(colorResource(R.color.white_alt))
            .padding(horizontal = padding_16),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = name,
            style = openSansBold_16.copy(color = colorResource(R.color.black_alt))
        )
    }
}
