/*
 * Immutable UI state for the reverse-paging match list, keeping a key and an end flag for each
 * direction. The defaults describe a first load that shows the loading view, with no items and no
 * error.
 */
package nl.vi.compose.match_reverse_paging.screen_states

import nl.vi.compose.match_reverse_paging.list_item_type.MatchListItemType
import nl.vi.shared.module.api.models.ErrorResponseDetail

data class MatchReversePagingScreenState(
    val showInitialLoadingView: Boolean = true,
    val showEmptyListView: Boolean = false,
    val isLoading: Boolean = false,
    val isHistoryData: Boolean = false,
    val isInitialLoad: Boolean = true,
    val items: List<MatchListItemType> = listOf(),
    val lastVisibleItem: MatchListItemType? = null,
    val error: ErrorResponseDetail? = null,
    val historyEndReached: Boolean = false,
    val futureEndReached: Boolean = false,
    val futureKey: Long = 0L,
    val historyKey: Long = 0L,
)
