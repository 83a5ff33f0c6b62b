/*
 * Closed set of actions for the matches screen; because it is sealed, a `when` over it can cover
 * every case without an else branch.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.data

import nl.vi.core.onViEventClick.OnViEventClick

sealed interface MatchesViewAction {
    data class OnViEvent(val event: OnViEventClick) : MatchesViewAction
    data class DateSelected(val tabDateItem: TabDateItem) : MatchesViewAction
    data class NavigateToTab(val index: Int) : MatchesViewAction
    /**
     * Actions with no payload are single shared object instances.
     */
    object ShowTodayButton : MatchesViewAction
    data class ScrollToTop(val scrollToTop: Boolean) : MatchesViewAction
    object OpenCalendar : MatchesViewAction
    object CloseCalendar : MatchesViewAction
    object OpenSortingBottomSheet : MatchesViewAction
    object CloseSortingBottomSheet : MatchesViewAction
}
