/*
 * Holds the process-wide match-list sorting choice in a state flow. The flow starts as Standard
 * and is then replaced by the code read from the app preference store under MATCH_SORTING. Reads
 * and writes run on the IO dispatcher. setSortingOptionValue is the one place that turns an
 * integer code into a MatchSorting, and it falls back to Standard for any unknown code.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.vi.compose.news_detail.composable_views.component.promo_bar.handler.PromoBarHandler
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.data.MatchSorting

object MatchListSortingManager {
    private val _matchListSelectedSortingOption =
        MutableStateFlow<MatchSorting>(MatchSorting.Standard)

    /**
     * Exposes the same underlying flow as a plain Flow. The StateFlow below also lets callers read
     * the current value directly.
     */
    val matchListSelectedSortingOption: Flow<MatchSorting> =
        _matchListSelectedSortingOption
    val matchListSelectedSortingOptionStateFlow: StateFlow<MatchSorting> =
        _matchListSelectedSortingOption.asStateFlow()

    /**
     * Runs on first access to the object, so loading the stored choice starts as soon as anything
     * touches the manager.
     */
    init {
        loadOption()
    }

    fun loadOption() {
        CoroutineScope(Dispatchers.IO).launch {
            val selectedSorting = PromoBarHandler
                .appPrefDataStore
                .readInt("MATCH_SORTING")
                ?: MatchSorting.Standard.value

            withContext(Dispatchers.Main) {
                setSortingOptionValue(
                    selectedSorting
                )
            }
        }
    }

    fun setSelectedMatchListSorting(option: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            if (option == MatchSorting.Ascending.value
                || option == MatchSorting.Descending.value
            ) {
                PromoBarHandler
                    .appPrefDataStore
                    .storeInt("MATCH_SORTING", option)
                setSortingOptionValue(option)
            } else {
                PromoBarHandler
                    .appPrefDataStore
                    .storeInt(
                        "MATCH_SORTING",
                        MatchSorting.Standard.value
                    )
                setSortingOptionValue(option)
            }
        }
    }

    private fun setSortingOptionValue(option: Int) {
        when {
            option == MatchSorting.Ascending.value -> {
                _matchListSelectedSortingOption.value =
                    MatchSorting.Ascending
            }

            option == MatchSorting.Descending.value -> {
                _matchListSelectedSortingOption.value =
                    MatchSorting.Descending
            }

            else -> {
                _matchListSelectedSortingOption.value =
                    MatchSorting.Standard
            }
        }
    }
}
