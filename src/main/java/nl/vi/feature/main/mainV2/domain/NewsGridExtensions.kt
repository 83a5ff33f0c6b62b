/*
 * Four LazyGridScope extensions turn a sequence of GridBlockItem into grid cells, each choosing a
 * cell composable from the item's gridType. Two overloads read from a paging source or a plain
 * list. The bookmark and pro-interest variants read from a Compose State and ask for more data
 * once the last cell composes. Every variant calls setGridCellID with the cell index before the
 * type is checked, and only the first three variants have a branch that renders ad cells.
 */
package nl.vi.feature.main.mainV2.domain

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.news_detail.model.view_list_item.NewsAdsItem
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.ui.newsGridCells.NewsGridHighlightDefault
import nl.vi.feature.main.mainV2.ui.newsGridCells.NewsGridHighlightTextOnly
import nl.vi.feature.main.mainV2.ui.newsGridCells.NewsGridLiveStream
import nl.vi.feature.main.mainV2.ui.newsGridCells.NewsGridTopicList
import nl.vi.feature.main.mainV2.ui.newsGridCells.NewsHighlightStyledItem
import nl.vi.feature.main.mainV2.ui.newsGridCells.NewsMatchList
import nl.vi.feature.main.mainV2.ui.newsGridCells.NewsSingleTopicList
import nl.vi.feature.main.mainV2.ui.newsGridCells.NewsWidgetNewsList
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViBookmark.data.MyViBookmarkViewState
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.data.ProMyInterestViewState
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.NewsGridBettingTopic
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.NewsGridMarketingHighlight
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.ads.ListAdCell
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.model.gridblock.GridBlockItemType

/**
 * This is an extension of [LazyGridScope] and plots the whole list one by one, not the single item!
 * */
fun LazyGridScope.plotNewsListItems(
    listItems: LazyPagingItems<GridBlockItem>,
    adsHolder: AdsHolder? = null,
    onEventClicked: (OnViEventClick) -> Unit,
) {
    // With no items, nothing is added to the grid, so no slots, keys or cells are created for an
    // empty source.
    if (listItems.itemCount == 0) return

    // Reading listItems[index] on LazyPagingItems can prompt the paging library to load pages near
    // that index, and it yields null for an unloaded placeholder. The slot then composes nothing
    // until the item arrives.
    items(listItems.itemCount) { index ->
        val item = listItems[index] ?: return@items
        // Stores the cell position on the item before resolving its type
        val inputItem = item.setGridCellID(index)
        // The type is read from the value setGridCellID returned, while each cell composable
        // receives item itself. None leaves its slot empty, but that slot still counts toward the
        // itemCount passed to items.
        when (inputItem.gridType) {
            is GridBlockItemType.NewsSingleTopicList -> NewsSingleTopicList(item, onEventClicked)
            is GridBlockItemType.NewsGridTopicList -> NewsGridTopicList(item, onEventClicked)
            is GridBlockItemType.NewsGridHighlightTextOnly -> NewsGridHighlightTextOnly(
                item,
                onEventClicked
            )
            is GridBlockItemType.NewsGridHighlightStyledItem -> NewsHighlightStyledItem(
                item,
                onEventClicked
            )
            is GridBlockItemType.NewsGridHighlightDefault -> NewsGridHighlightDefault(
                item,
                onEventClicked
            )
            is GridBlockItemType.NewsGridMatchList -> NewsMatchList(
                gridBlockItem = item,
                onClick = onEventClicked
            )
            is GridBlockItemType.NewsGridWidgetNewsList -> NewsWidgetNewsList(item, onEventClicked)
            is GridBlockItemType.NewsGridBettingTopic -> NewsGridBettingTopic(item)
            is GridBlockItemType.NewsGridLiveStream -> NewsGridLiveStream(item, onEventClicked)
            is GridBlockItemType.NewsGridMarketingHighlight -> NewsGridMarketingHighlight(item)
            is GridBlockItemType.NewsAds -> {
                // An ad cell needs both an AdsHolder from the caller and an adsUnitID on the item.
                // If either is missing, the slot stays empty rather than being removed.
                if (adsHolder != null) {
                    // The let block runs only when adsUnitID is non-null, and the ad cell takes
                    // its position from item.gridCellID.
                    item.adsUnitID?.let {
                        // ListAdCell receives the same AdsHolder for every ad slot in this grid.
                        ListAdCell(
                            newsCustomCellObject = NewsAdsItem(
                                it,
                                false,
                                arrayListOf(),
                                item.gridCellID
                            ),
                            adsHolder = adsHolder
                        )
                    }
                }
            }
            is GridBlockItemType.None -> return@items
        }
    }
}

/**
 * This is an extension of [LazyGridScope] and plots the whole list one by one, not the single item!
 * */
fun LazyGridScope.plotNewsListItems(
    listItems: List<GridBlockItem>,
    adsHolder: AdsHolder? = null,
    onEventClicked: (OnViEventClick) -> Unit
) {
    // This overload serves callers that already hold a complete list, so an empty list adds
    // nothing to the grid.
    if (listItems.isEmpty()) return

    // No keys are given, so the grid tracks these slots by position only.
    items(listItems.size) {
        // Plain list indexing has no placeholders, so every index up to size - 1 yields an item.
        val item = listItems[it]
        // Stores the cell position on the item before resolving its type
        val inputItem = item.setGridCellID(it)
        // The dispatch matches the paging overload exactly, so changes to the cell mapping must be
        // made in all four functions.
        when (inputItem.gridType) {
            is GridBlockItemType.NewsSingleTopicList -> NewsSingleTopicList(item, onEventClicked)
            is GridBlockItemType.NewsGridTopicList -> NewsGridTopicList(item, onEventClicked)
            is GridBlockItemType.NewsGridHighlightTextOnly -> NewsGridHighlightTextOnly(
                item,
                onEventClicked
            )
            is GridBlockItemType.NewsGridHighlightStyledItem -> NewsHighlightStyledItem(
                item,
                onEventClicked
            )
            is GridBlockItemType.NewsGridHighlightDefault -> NewsGridHighlightDefault(
                item,
                onEventClicked
            )
            is GridBlockItemType.NewsGridMatchList -> NewsMatchList(
                gridBlockItem = item,
                onClick = onEventClicked
            )
            is GridBlockItemType.NewsGridWidgetNewsList -> NewsWidgetNewsList(item, onEventClicked)
            is GridBlockItemType.NewsGridBettingTopic -> NewsGridBettingTopic(item)
            is GridBlockItemType.NewsGridLiveStream -> NewsGridLiveStream(item, onEventClicked)
            is GridBlockItemType.NewsGridMarketingHighlight -> NewsGridMarketingHighlight(item)
            is GridBlockItemType.NewsAds -> {
                // As in the paging overload, a missing AdsHolder silently skips every ad item.
                if (adsHolder != null) {
                    // Without an adsUnitID the ad slot composes nothing.
                    item.adsUnitID?.let { adsUnitID ->
                        ListAdCell(
                            newsCustomCellObject = NewsAdsItem(
                                adsUnitID,
                                false,
                                arrayListOf(),
                                item.gridCellID
                            ),
                            adsHolder = adsHolder
                        )
                    }
                }
            }
            is GridBlockItemType.None -> return@items
        }
    }
}

/**
 * Unlike the list overloads, this reads the list through State on every access, so a new
 * MyViBookmarkViewState changes both the count and the items. It calls loadNextItems to extend the
 * list.
 */
fun LazyGridScope.plotBookmarkItems(
    viewState: State<MyViBookmarkViewState>,
    adsHolder: AdsHolder? = null,
    loadNextItems: () -> Unit,
    onEventClicked: (OnViEventClick) -> Unit
) {
    // An empty bookmark list emits no slots. The preload check below therefore never runs, and
    // loadNextItems is not called from here in that case.
    if (viewState.value.myViBookmarkNewsList.isEmpty()) return

    // Keying by index ties each key to a position, not to a bookmark. If the item at 0 is removed,
    // the item formerly at 1 takes key 0.
    items(
        count = viewState.value.myViBookmarkNewsList.size,
        key = { index -> index }
    ) { index ->
        val item = viewState.value.myViBookmarkNewsList[index]
        // Stores the cell position on the item before resolving its type
        val inputItem = item.setGridCellID(index)
        // None maps to Unit instead of return@items, so execution continues to the preload check
        // even for an empty cell.
        when (inputItem.gridType) {
            is GridBlockItemType.NewsSingleTopicList -> NewsSingleTopicList(item, onEventClicked)
            is GridBlockItemType.NewsGridTopicList -> NewsGridTopicList(item, onEventClicked)
            is GridBlockItemType.NewsGridHighlightTextOnly -> NewsGridHighlightTextOnly(
                item,
                onEventClicked
            )
            is GridBlockItemType.NewsGridHighlightStyledItem -> NewsHighlightStyledItem(
                item,
                onEventClicked
            )
            is GridBlockItemType.NewsGridHighlightDefault -> NewsGridHighlightDefault(
                item,
                onEventClicked
            )
            is GridBlockItemType.NewsGridMatchList -> NewsMatchList(
                gridBlockItem = item,
                onClick = onEventClicked
            )
            is GridBlockItemType.NewsGridWidgetNewsList -> NewsWidgetNewsList(item, onEventClicked)
            is GridBlockItemType.NewsGridBettingTopic -> NewsGridBettingTopic(item)
            is GridBlockItemType.NewsGridLiveStream -> NewsGridLiveStream(item, onEventClicked)
            is GridBlockItemType.NewsGridMarketingHighlight -> NewsGridMarketingHighlight(item)
            is GridBlockItemType.NewsAds -> {
                // Bookmark ads follow the same rule as the list overloads: an AdsHolder and an
                // adsUnitID are both required.
                if (adsHolder != null) {
                    // The ad cell is built from the item's adsUnitID and gridCellID.
                    item.adsUnitID?.let { adsUnitID ->
                        ListAdCell(
                            newsCustomCellObject = NewsAdsItem(
                                adsUnitID,
                                false,
                                arrayListOf(),
                                item.gridCellID
                            ),
                            adsHolder = adsHolder
                        )
                    }
                }
            }
            is GridBlockItemType.None -> Unit
        }

        // PRELOAD NEXT NEWS FOR MYVI BOOKMARK
        if (index >= viewState.value.myViBookmarkNewsList.size - 1) {
            // The outer condition holds only for the last cell; with 20 bookmarks it fires at
            // index 19. This guard then blocks a request while a load or refresh is running or
            // after the end is reached. Because the check lives in composable content, it runs
            // again each time that last cell recomposes.
            if (!viewState.value.pagingEndReached && !viewState.value.isLoading && !viewState.value.isRefreshing) {
                // The call happens during composition, so loadNextItems must be cheap to call and
                // must update isLoading so a recomposition does not request the same page twice.
                loadNextItems.invoke()
            }
        }
    }
}

/**
 * This variant takes no AdsHolder, and its dispatch has no ad branch.
 */
fun LazyGridScope.plotProMyInterestItems(
    viewState: State<ProMyInterestViewState>,
    loadNextItems: () -> Unit,
    onEventClicked: (OnViEventClick) -> Unit
) {
    // An empty pro list emits nothing, and the preload check below is then never reached.
    if (viewState.value.proItemList.isEmpty()) return

    // The key is the item id when it is non-blank. A null or blank id makes takeIf return null,
    // and toString turns that null into the string "null". For example, id "a1" gives key "a1" and
    // id " " gives "null".
    items(
        count = viewState.value.proItemList.size,
        key = { index ->
            viewState.value.proItemList[index].id?.takeIf { !it.isBlank() }.toString()
        }
    ) { index ->
        val item = viewState.value.proItemList[index]
        // Stores the cell position on the item before resolving its type
        val inputItem = item.setGridCellID(index)
        // The else branch covers NewsAds and None, so ad items in this list compose nothing.
        // Execution still reaches the preload check.
        when (inputItem.gridType) {
            is GridBlockItemType.NewsSingleTopicList -> NewsSingleTopicList(item, onEventClicked)
            is GridBlockItemType.NewsGridTopicList -> NewsGridTopicList(item, onEventClicked)
            is GridBlockItemType.NewsGridHighlightTextOnly -> NewsGridHighlightTextOnly(
                item,
                onEventClicked
            )
            is GridBlockItemType.NewsGridHighlightStyledItem -> NewsHighlightStyledItem(
                item,
                onEventClicked
            )
            is GridBlockItemType.NewsGridHighlightDefault -> NewsGridHighlightDefault(
                item,
                onEventClicked
            )
            is GridBlockItemType.NewsGridMatchList -> NewsMatchList(
                gridBlockItem = item,
                onClick = onEventClicked
            )
            is GridBlockItemType.NewsGridWidgetNewsList -> NewsWidgetNewsList(item, onEventClicked)
            is GridBlockItemType.NewsGridBettingTopic -> NewsGridBettingTopic(item)
            is GridBlockItemType.NewsGridLiveStream -> NewsGridLiveStream(item, onEventClicked)
            is GridBlockItemType.NewsGridMarketingHighlight -> NewsGridMarketingHighlight(item)
            else -> Unit
        }

        // PRELOAD NEXT NEWS FOR PRO MY INTEREST
        if (index >= viewState.value.proItemList.size - 1) {
            // As in the bookmark variant, only the last index triggers loading; with 10 items that
            // is index 9. It fires only when paging has not ended and no load or refresh is
            // running.
            if (!viewState.value.pagingEndReached && !viewState.value.isLoading && !viewState.value.isRefreshing) {
                // loadNextItems is invoked from composition, so the state flags it sets are what
                // prevent a repeated request on recomposition.
                loadNextItems.invoke()
            }
        }
    }
}
