/*
 * Shows the more menu as one scrolling list in which each group's header is followed by its
 * entries, and turns taps on entries into OnViEventClick events. The scroll position starts from
 * MoreMenuState, and every scroll reports it back through onUpdateScrollPosition. When
 * MainViewState's scroll-to-top flag is set, the list animates to the top, reports position 0/0
 * and clears the flag through moreMenuScrollToTop.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.moreMenu.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import nl.vi.R
import nl.vi.compose.util.getAppString
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.onScrollListener
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.ui.tabViews.moreMenu.data.MoreMenuState
import nl.vi.model.menu.MenuGroup

@Composable
internal fun DynamicMenuView(
    moreMenuState: State<MoreMenuState>,
    mainViewState: State<MainViewState>,
    onUpdateScrollPosition: (index: Int, offset: Int) -> Unit,
    moreMenuScrollToTop: (Boolean) -> Unit,
    onViEventClick: (OnViEventClick) -> Unit,
) {
    // The saved index and offset are read only when the state is first remembered, so later
    // changes in MoreMenuState do not move a list that is already on screen.
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = moreMenuState.value.firstVisibleIndex,
        initialFirstVisibleItemScrollOffset = moreMenuState.value.firstVisibleOffset,
    )
    LazyColumn(
        modifier = Modifier.fillMaxSize()
            .onScrollListener {
                // The position is reported on every scroll so the caller can store it and use it
                // to seed the list when this view is built again.
                onUpdateScrollPosition(
                    listState.firstVisibleItemIndex,
                    listState.firstVisibleItemScrollOffset
                )
            },
        state = listState
    ) {
        moreMenuState.value.menuList.forEach { dynamicGrid: MenuGroup ->
            item {
                MenuGroupHeader(dynamicGrid.name)
            }

            // The index restarts at 0 in each group, so striping starts over for each group:
            // entries 0 and 2 get white_alt, and entries 1 and 3 get white.
            dynamicGrid.items.forEachIndexed { index, data ->
                item {
                    MenuGroupSubItem(
                        data,
                        colorResource(
                            id = if (index % 2 == 0) {
                                R.color.white_alt
                            } else {
                                R.color.white
                            }
                        )
                    ) {
                        // Special entries are recognised by their localized title, all others open their link
                        when (data.name) {
                            // The first matching title wins, so an entry whose name equals one of
                            // these texts never opens its own link.
                            getAppString(R.string.feedback_menu_item_text) -> {
                                onViEventClick(OnViEventClick.SendFeedbackEmail)
                            }

                            getAppString(R.string.installing_chance_games) -> {
                                onViEventClick(OnViEventClick.ShowAgeGateDialog)
                            }

                            getAppString(R.string.manage_subscription) -> {
                                onViEventClick(OnViEventClick.LaunchSubscriptionModal)
                            }

                            else -> {
                                // Any entry without a special title sends its link as a Deeplink
                                // event.
                                onViEventClick(OnViEventClick.Deeplink((data.link)))
                            }
                        }
                    }
                }
            }
        }
    }
    // This also runs on first composition, but scrolls to the top only while the flag is set.
    LaunchedEffect(mainViewState.value.moreMenuScrollToTop) {
        if (mainViewState.value.moreMenuScrollToTop) {
            // This call suspends until the animation ends, so the position reset and the flag
            // clear only happen after the list has reached the top.
            listState.animateScrollToItem(0, 0)
            onUpdateScrollPosition(0, 0)
            // Clearing the flag changes the effect's key, so the effect runs again but skips its
            // work because the flag is now false.
            moreMenuScrollToTop(false)
        }
    }
}
