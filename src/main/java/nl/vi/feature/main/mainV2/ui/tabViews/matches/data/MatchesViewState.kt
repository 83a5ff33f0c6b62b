/*
 * Immutable state of the matches screen; every field has a default, so a no-argument instance is a
 * valid starting state, and updates use copy.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nl.vi.model.match_v2.Match

/**
 * Parcelize requires Match and TabDateItem to be parcelable too.
 */
@Parcelize
data class MatchesViewState(
    val selectedTabIndex: Int = 0,
    val selectedDate: TabDateItem = TabDateItem(),
    val showCalendar: Boolean = false,
    val showTodayButton: Boolean = false,
    val showSortingBottomSheet: Boolean = false,
    val centerDateItems: Boolean = false,
    val hasLiveMatches: Boolean = false,
    val liveMatchesList: List<Match> = listOf(),
    val tabDates: List<TabDateItem> = listOf(),
) : Parcelable
