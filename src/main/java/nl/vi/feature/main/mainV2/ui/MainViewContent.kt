/*
 * Builds the app's bottom bar: a one-dp divider above a Material 3 NavigationBar with one
 * CustomNavigationBarItem per entry in bottomNavigationItems. mainViewBottomBar builds a
 * MainViewContent from its arguments and invokes it at once. Both read and write one shared
 * MutableIntState. Each tap reads it to spot a tap on the already-selected tab and then stores the
 * tapped index. The matches badge also reads it, so the dot disappears once that tab is selected.
 */
package nl.vi.feature.main.mainV2.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Badge
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.util.matchRepositoryV2
import nl.vi.feature.main.mainV2.data.BottomNavigationItem
import nl.vi.feature.main.mainV2.data.DataObservableType
import nl.vi.feature.main.mainV2.ui.navigationBar.CustomNavigationBarItem
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewAction

/**
 * Composable for the main view content, hosting the bottom navigation bar and its items.
 * 
 * This content shows:
 * - Bottom navigation bar with tab items
 * - Badge indicators for matches tab
 * - Tap handlers for scroll-to-top behavior
 */
class MainViewContent(
    private val bottomNavigationItems: List<BottomNavigationItem>,
    private val selectedItemIndex: MutableIntState,
    private val newsIndex: Int,
    private val newsViewScrollToTop: (Boolean) -> Unit,
    private val matchesIndex: Int,
    private val matchesAction: (MatchesViewAction) -> Unit,
    private val myViIndex: Int,
    private val myViScrollToTop: (Boolean) -> Unit,
    private val competitionsIndex: Int,
    private val competitionsScrollToTop: (Boolean) -> Unit,
    private val moreMenuIndex: Int,
    private val moreMenuScrollToTop: (Boolean) -> Unit,
) {

    /**
     * Being composable, invoke can only be called from composition, as mainViewBottomBar does;
     * each call reads selectedItemIndex and the live match list afresh.
     */
    @Composable
    operator fun invoke() {
        // Column stacks the divider above the bar, so the divider draws along the bar's top edge.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Divider line above navigation bar
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(id = R.color.light_silver))
            )

            NavigationBar {
                // The list index is the tab's position, and newsIndex, matchesIndex and the others
                // are compared against that same number, so they must follow the order of
                // bottomNavigationItems. The remembered onSelect lambda is rebuilt only when one
                // of its keys changes.
                bottomNavigationItems.forEachIndexed { index, item ->
                    val onSelect = remember(
                        selectedItemIndex,
                        newsIndex,
                        newsViewScrollToTop,
                        matchesIndex,
                        matchesAction,
                        myViIndex,
                        myViScrollToTop,
                        competitionsIndex,
                        competitionsScrollToTop,
                        moreMenuIndex,
                        moreMenuScrollToTop
                    ) {
                        { selectedIndex: Int ->
                            // Trigger scroll to top if clicking the current tab
                            when {
                                // Branches are tried in order and only the first match runs, so if
                                // two positions held the same value only the earlier callback
                                // would fire. Example: tab 2 is selected and tab 2 is tapped while
                                // matchesIndex is 2, so ScrollToTop(true) is sent. If tab 3 is
                                // tapped instead, no branch matches and the index just becomes 3.
                                selectedItemIndex.intValue == newsIndex && selectedIndex == newsIndex -> {
                                    newsViewScrollToTop(true)
                                }
                                selectedItemIndex.intValue == matchesIndex && selectedIndex == matchesIndex -> {
                                    // The matches tab takes a MatchesViewAction rather than a
                                    // Boolean, so the scroll request is wrapped in ScrollToTop.
                                    matchesAction(MatchesViewAction.ScrollToTop(true))
                                }
                                selectedItemIndex.intValue == myViIndex && selectedIndex == myViIndex -> {
                                    myViScrollToTop(true)
                                }
                                selectedItemIndex.intValue == competitionsIndex && selectedIndex == competitionsIndex -> {
                                    competitionsScrollToTop(true)
                                }
                                selectedItemIndex.intValue == moreMenuIndex && selectedIndex == moreMenuIndex -> {
                                    moreMenuScrollToTop(true)
                                }
                            }

                            // Always update selected index
                            selectedItemIndex.intValue = selectedIndex
                        }
                    }

                    // The item receives the shared state and onSelect; the trailing lambda is the
                    // badge slot, drawn for every item but filled only for the matches tab.
                    CustomNavigationBarItem(
                        itemIndex = index,
                        bottomNavigationItem = item,
                        selectedItemIndex = selectedItemIndex,
                        onItemSelected = onSelect,
                    ) {
                        // Show badge on Matches tab when there are live matches
                        if (item.dataObservable == DataObservableType.Matches) {
                            // The badge shows only while live matches exist and the matches tab
                            // is not selected.
                            if (matchRepositoryV2.liveMatches.isNotEmpty() &&
                                selectedItemIndex.intValue != matchesIndex
                            ) {
                                // A Badge without content draws as a small dot in cherry_red.
                                Badge(
                                    modifier = Modifier,
                                    containerColor = colorResource(id = R.color.cherry_red),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * mainViewBottomBar only renames and forwards its parameters; the caller's positions must match
 * the order of bottomNavigationItemList.
 */
@Composable
fun mainViewBottomBar(
    bottomNavigationItemList: List<BottomNavigationItem>,
    selectedItemIndex: MutableIntState,
    positionNews: Int,
    newsAction: (Boolean) -> Unit,
    positionMatch: Int,
    matchesAction: (MatchesViewAction) -> Unit,
    positionMyVi: Int,
    yourViAction: (Boolean) -> Unit,
    positionCompetition: Int,
    competitionAction: (Boolean) -> Unit,
    positionMore: Int,
    moreAction: (Boolean) -> Unit,
) {
    // The arguments are passed by position, so their order must follow the constructor. The
    // trailing () calls invoke, and a new MainViewContent is created each time this function
    // recomposes.
    MainViewContent(
        bottomNavigationItemList,
        selectedItemIndex,
        positionNews,
        newsAction,
        positionMatch,
        matchesAction,
        positionMyVi,
        yourViAction,
        positionCompetition,
        competitionAction,
        positionMore,
        moreAction
    )()
}
