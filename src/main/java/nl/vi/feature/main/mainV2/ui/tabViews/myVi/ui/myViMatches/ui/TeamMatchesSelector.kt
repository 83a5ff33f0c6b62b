/*
 * Mapping function that returns a map entry's match list and ignores its key.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.ui

import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

val TeamMatchesSelector: (entry: Map.Entry<String, List<MatchStateFlow>>) -> List<MatchStateFlow> =
    { entry ->
        entry.value
    }
