package nl.vi.feature.main.mainV2.ui

import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewAction

/**
 * Handler for matches view actions.
 * 
 * Routes view events to [onViEventClick] and all other actions to [matchesAction].
 */
class MatchesViewActionHandler(
    private val onViEventClick: (OnViEventClick) -> Unit,
    private val matchesAction: (MatchesViewAction) -> Unit,
) : (MatchesViewAction) -> Unit {
    override fun invoke(action: MatchesViewAction) {
        // OnViEvent actions go only to onViEventClick and never reach matchesAction. Every other
        // action type is passed on unchanged.
        if (action is MatchesViewAction.OnViEvent) {
            onViEventClick(action.event)
        } else {
            matchesAction(action)
        }
    }
}
