/*
 * Shows the empty state for My VI when no matches have been added, reusing the links placeholder
 * with a clock icon and a search button.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nl.vi.R
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.MyViLinksEmptyPlaceholderView

/**
 * The button leads to the matches tab, where matches can be added.
 */
@Composable
fun MyViMatchesEmptyListPlaceholder(onViEventClick: (OnViEventClick) -> Unit) {
    // The button only sends NavigateToMatchesTab through onViEventClick, so the caller decides how
    // the tab switch happens.
    MyViLinksEmptyPlaceholderView(
        icon = R.drawable.ic_icn_empty_live_clock,
        title = stringResource(id = R.string.text_myvi_no_matches_added),
        buttonText = stringResource(id = R.string.text_myvi_pick_matches_search_btn),
        onButtonClicked = { onViEventClick(OnViEventClick.NavigateToMatchesTab) }
    )
}
