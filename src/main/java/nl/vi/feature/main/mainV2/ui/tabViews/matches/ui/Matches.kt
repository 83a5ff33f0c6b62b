/*
 * Builds the matches tab from a header, a scrollable date tab row with a divider, and a horizontal
 * pager of match lists, and layers floating live-match and today views, a date picker dialog and a
 * sorting bottom sheet on top. Every user interaction is forwarded as a MatchesViewAction through
 * the single action callback, and this composable does not itself write to the view state it
 * reads. Each overlay is shown only while its flag in MatchesViewState is set, so hiding it
 * depends on the action handler clearing that flag. The tab row and the pager receive the same
 * matchesDateTabList, so tabs and pages correspond by index.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.pager.rememberPagerState
import java.time.LocalDate
import kotlinx.coroutines.flow.StateFlow
import nl.vi.R
import nl.vi.compose.custom_buttons.BlueButton
import nl.vi.compose.util.matchRepositoryV2
import nl.vi.core.constant.padding_12
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.extensions.asLocalDate
import nl.vi.extensions.asTabDateItem
import nl.vi.extensions.navigateToViewAndClearBackStack
import nl.vi.extensions.toLocalDateTime
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewAction
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewState
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.TabDateItem
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.calendarDialog.MatchesDatePickerDialog
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.liveMatchesView.LiveMatchesView
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesHeader.MatchesHeader
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesHorizontalPager.MatchesHorizontalPager
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesSortingModalBottomSheet.MatchesSortingModalBottomSheet
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesTabRow.DatesTabRowBottomDivider
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesTabRow.MatchesScrollableTabRow

@Composable
fun Matches(
    navController: NavController,
    mainViewState: State<MainViewState>,
    savedStateHandler: SavedStateHandle,
    viewState: State<MatchesViewState>,
    matchesSelectedTabIndex: StateFlow<Int>,
    matchesDateTabList: SnapshotStateList<TabDateItem>,
    action: (MatchesViewAction) -> Unit,
) {
    // Registered with enabled set to false, so as written it does not consume back presses; its
    // lambda clears the back stack and navigates to the main screen route.
    BackHandler(false) {
        navController.navigateToViewAndClearBackStack(
            AppNavigationRoute.ViMainScreen.route,
        )
    }
    // selectedTabIndex is read only as the initial page when the pager state is first remembered;
    // later changes to it do not move the pager through this line.
    val pagerState = rememberPagerState(viewState.value.selectedTabIndex)
    // The tab row highlight comes from this separate StateFlow, collected with lifecycle
    // awareness, not from the pager's current page.
    val selectedIndex by matchesSelectedTabIndex.collectAsStateWithLifecycle()
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MatchesHeader(
                viewState = viewState,
                action = action,
            )
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                // The divider is drawn in the same ConstraintLayout as the tab row, so it sits
                // against the row's bottom edge instead of taking its own row in the Column.
                val (tabRow, divider) = createRefs()
                MatchesScrollableTabRow(
                    selectedIndex = selectedIndex,
                    modifier = Modifier.constrainAs(tabRow) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        // fillToConstraints stretches the tab row across the space between its
                        // start and end links.
                        width = Dimension.fillToConstraints
                    },
                    centerDatesItems = viewState.value.centerDateItems,
                    matchesDateTabList = matchesDateTabList,
                    action = action,
                )
                DatesTabRowBottomDivider(
                    modifier = Modifier.constrainAs(divider) {
                        // The negative margin offsets the divider relative to the parent's bottom
                        // edge.
                        bottom.linkTo(parent.bottom, margin = (-1).dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                )
            }
            // The pager's scroll-to-top callback passes a boolean that is wrapped into
            // ScrollToTop, and item events are wrapped into OnViEvent before they reach the action
            // handler.
            MatchesHorizontalPager(
                mainViewState = mainViewState,
                pagerState = pagerState,
                savedStateHandler = savedStateHandler,
                matchesViewState = viewState,
                viewState = viewState,
                matchesDateTabList = matchesDateTabList,
                matchesViewScrollToTop = { fetchLivescores ->
                    action(MatchesViewAction.ScrollToTop(fetchLivescores))
                },
                onClickEvent = { event ->
                    action(MatchesViewAction.OnViEvent(event))
                },
                action = action,
            )
        }
        //eo Column

        //Floating views
        if (matchRepositoryV2.liveMatches.isNotEmpty() || viewState.value.showTodayButton) {
            // This is the same test that MatchesFloatingInfoView repeats, so the view is not
            // composed when neither live matches nor the today button would show.
            MatchesFloatingInfoView(
                modifier = Modifier.align(Alignment.BottomCenter),
                viewState = viewState,
                action = action,
            )
        }
        if (viewState.value.showCalendar) {
            // The dialog opens on the currently selected date.
            val preselectedDate = viewState.value.selectedDate.asLocalDate()
            // A null timestamp means no date was chosen, so only CloseCalendar is sent; for
            // example, 1,700,000,000,000 ms becomes 1,700,000,000 s before conversion.
            MatchesDatePickerDialog(preselectedDate) { timestamp: Long? ->
                timestamp?.let {
                    // The picker reports milliseconds, the conversion expects seconds
                    val date = (timestamp / 1000L).toLocalDateTime().toLocalDate()
                    action(MatchesViewAction.DateSelected(date.asTabDateItem()))
                }
                // Sent on every callback and after DateSelected, so the new date is dispatched
                // before the dialog flag is cleared.
                action(MatchesViewAction.CloseCalendar)
            }
        }
        if (viewState.value.showSortingBottomSheet) {
            // The sheet receives only the action callback, so its choices and its dismissal both
            // go through MatchesViewAction.
            MatchesSortingModalBottomSheet(action = action)
        }
    }
}

/**
 * Shows the today button and the live matches strip at the bottom of the screen. It returns early
 * when there are no live matches and the today button flag is off. When there are no live matches,
 * it adds vertical padding of padding_12 so the button alone does not sit flush against the screen
 * edge.
 */
@Composable
private fun MatchesFloatingInfoView(
    modifier: Modifier,
    viewState: State<MatchesViewState>,
    action: (MatchesViewAction) -> Unit,
) {
    if (matchRepositoryV2.liveMatches.isEmpty() && !viewState.value.showTodayButton)
        return

    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (matchRepositoryV2.liveMatches.isEmpty())
                    Modifier.padding(vertical = padding_12)
                else
                    Modifier
            ),
        verticalArrangement = Arrangement.spacedBy(padding_12),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (viewState.value.showTodayButton) {
            Row(
                modifier = Modifier
                    .width(110.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The button jumps to the current date, as LocalDate.now() returns it in the
                // system default time zone, through the same DateSelected action the calendar
                // uses.
                BlueButton(
                    title = stringResource(id = R.string.date_today),
                    textStyle = openSansBold_14.copy(color = Color.White),
                    onClick = { action(MatchesViewAction.DateSelected(LocalDate.now().asTabDateItem())) },
                    radius = 8.dp,
                )
            }
        }
        // Composed whenever this column is, including when liveMatches is empty and only the today
        // button triggered the view; its clicks are wrapped into OnViEvent.
        LiveMatchesView(
            modifier = Modifier,
            onItemClick = { event ->
                action(MatchesViewAction.OnViEvent(event))
            },
        )
    }
}
