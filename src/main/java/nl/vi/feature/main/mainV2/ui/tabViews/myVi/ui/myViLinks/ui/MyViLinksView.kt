/*
 * Renders the favorites screen as one scrolling list with two sections, competitions first and
 * then teams, each under a sticky header whose button opens the matching picker. An empty
 * favorites list shows a placeholder in place of rows. A filled list shows rows with alternating
 * backgrounds, and tapping a row sends a deeplink event up through onViEventClick. Resume and
 * pause events report entering and leaving the screen to the survey module. A scroll-to-top flag
 * from the main view state animates the list back to its first item, and the flag is then cleared
 * through myViScrollToTop.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import nl.vi.R
import nl.vi.compose.util.surveyModule
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asTeamDetailDeeplinkRoute
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.model.favorites.CompetitionFavoriteItem
import nl.vi.model.favorites.TeamFavoriteItem
import nl.vi.shared.module.analytics.talsano.data.MyViView

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MyViLinksView(
    favoriteCompetitionList: SnapshotStateList<CompetitionFavoriteItem>,
    favoriteTeamList: SnapshotStateList<TeamFavoriteItem>,
    mainViewState: State<MainViewState>,
    myViScrollToTop: (Boolean) -> Unit,
    onViEventClick: (OnViEventClick) -> Unit,
) {
    // Only resume and pause are acted on, and every other lifecycle event is ignored.
    ApplyViewLifecycle(
        screenName = "mijnvi/favorieten",
        tag = "[MyViLinks] - Links view",
        onEvent = { lifecycle ->
            if (lifecycle == Lifecycle.Event.ON_RESUME) {
                surveyModule.entersScreen(MyViView.MyViLinks())
            }

            if (lifecycle == Lifecycle.Event.ON_PAUSE) {
                surveyModule.leaveScreen(MyViView.MyViLinks())
            }
        }
    )

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The list state is remembered here so that the scroll-to-top effect further down drives
        // this same list.
        val myViLinksListState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = myViLinksListState
        ) {
            //competitions of myVi
            stickyHeader {
                //header
                MyViLinkHeaderView(
                    title = stringResource(id = R.string.text_competitions),
                    onButtonClick = { onViEventClick(OnViEventClick.LaunchMyViLinkCompetitionsList) }
                )
            }

            // The header above is still emitted when the list is empty, so the picker stays
            // reachable from both the header and the placeholder.
            if (favoriteCompetitionList.isEmpty()) {
                item {
                    MyViLinksEmptyPlaceholderView(
                        icon = R.drawable.ic_icn_empty_competitions,
                        title = stringResource(id = R.string.text_myvi_no_competition_selected),
                        buttonText = stringResource(id = R.string.text_myvi_pick_competition2),
                        onButtonClicked = { onViEventClick(OnViEventClick.LaunchMyViLinkCompetitionsList) }
                    )
                }
            } else {
                // The flag flips once per row while the list is built, so three competitions get
                // the backgrounds true, false, true.
                var backgroundStatus = true
                favoriteCompetitionList.forEach {
                    // The value is copied before it is toggled because the item content runs
                    // later. If it captured the var itself, every row would see the final value.
                    val rowBackground = backgroundStatus
                    backgroundStatus = !backgroundStatus
                    item {
                        // The deeplink is the competition detail route followed by a slash and the
                        // competition id.
                        MyViLinkCompetitionListItem(
                            item = it,
                            alternativeBackground = rowBackground,
                            onItemClicked = { competition ->
                                onViEventClick(
                                    OnViEventClick.Deeplink(
                                        "${AppNavigationRoute.CompetitionDetail.route}/${competition.id}"
                                    )
                                )
                            }
                        )
                    }
                }
            }

            //teams of myVi
            stickyHeader {
                //header
                MyViLinkHeaderView(
                    title = stringResource(id = R.string.text_teams),
                    onButtonClick = { onViEventClick(OnViEventClick.LaunchMyViLinkTeamsList) }
                )
            }

            if (favoriteTeamList.isEmpty()) {
                item {
                    MyViLinksEmptyPlaceholderView(
                        icon = R.drawable.ic_icn_empty_teams,
                        title = stringResource(id = R.string.text_myvi_select_teams),
                        buttonText = stringResource(id = R.string.text_myvi_select_teams),
                        onButtonClicked = { onViEventClick(OnViEventClick.LaunchMyViLinkTeamsList) }
                    )
                }
            } else {
                // This is a fresh flag starting at true, so the first team row gets the same
                // background whatever the number of competitions.
                var backgroundStatus = true
                favoriteTeamList.forEach {
                    val rowBackground = backgroundStatus
                    backgroundStatus = !backgroundStatus
                    item {
                        MyViLinkTeamListItem(
                            item = it,
                            alternateBackground = rowBackground,
                            onItemClicked = { team ->
                                val deeplink = team.asTeamDetailDeeplinkRoute()
                                deeplink?.let { onViEventClick(deeplink) }
                            }
                        )
                    }
                }
            }
        }

        // Reading the value during composition makes this block recompose whenever the flag
        // changes.
        val scrollToTop = mainViewState.value.myViScrollToTop
        // The effect restarts on each change of the flag. Clearing the flag restarts it again, but
        // with false it does nothing.
        LaunchedEffect(key1 = scrollToTop) {
            if (scrollToTop) {
                myViLinksListState.animateScrollToItem(0)
                // The flag is reset only after the animation ends. Without this reset the key
                // would stay true, and a later scroll request would not relaunch the effect.
                myViScrollToTop(false)
            }
        }
    }
}
