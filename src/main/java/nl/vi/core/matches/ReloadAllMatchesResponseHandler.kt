/*
 * Handles a match response for one date. On success it replaces the saved list state, refills the
 * repository's match lists from the response and then rechecks live matches. A failed response
 * leaves everything unchanged.
 */
package nl.vi.core.matches

import androidx.lifecycle.SavedStateHandle
import nl.vi.extensions.clearAllMatchListStates
import nl.vi.extensions.extractHeaderItems
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.data.MatchListViewState
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.domain.asMatchDisplayItemList
import nl.vi.model.match_v2.MatchStateResponse

internal class ReloadAllMatchesResponseHandler(
    private val savedStateHandle: SavedStateHandle,
    private val selectedDateString: String
) : (MatchStateResponse) -> Unit {
    override fun invoke(response: MatchStateResponse) {
        if (response.requestFailed.not()) {
            savedStateHandle.clearAllMatchListStates()
            val mappedData = response.matchMap.asMatchDisplayItemList()
            val headernData = mappedData.extractHeaderItems()
            // The key is "matchList_" plus the date string given to this handler, so readers must
            // build the same key.
            savedStateHandle["matchList_" + selectedDateString] = MatchListViewState(
                showLoadingView = false,
                isLoading = false,
                showErrorView = false,
                originalHeaderItems = headernData,
                matchDisplayItemList = mappedData
            )
            // Both lists are emptied before refilling so no match from an earlier load remains.
            // liveMatches stays empty until checkForLiveMatches runs below.
            MatchRepositoryV2.allMatches.clear()
            MatchRepositoryV2.liveMatches.clear()
            // Flattens every map entry's match list into one list and drops the keys.
            MatchRepositoryV2.allMatches.addAll(
                response.matchMap.asSequence().map { (_, matches) -> matches }.flatten().toList()
            )
            MatchRepositoryV2.checkForLiveMatches()
        }
    }
}
