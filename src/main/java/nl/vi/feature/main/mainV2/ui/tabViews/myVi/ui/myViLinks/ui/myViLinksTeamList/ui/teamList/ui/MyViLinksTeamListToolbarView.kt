/*
 * Shows the team selection toolbar by passing the localized select-teams title, a fixed false flag
 * and the caller's click handler to the shared option list toolbar.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksTeamList.ui.teamList.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nl.vi.R
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.MyViLinkOptionListToolbar

@Composable
fun MyViLinksTeamListToolbarView(
    onClickEvent: (onClickEvent: OnViEventClick) -> Unit
) {
    MyViLinkOptionListToolbar(stringResource(id = R.string.text_myvi_select_teams), false, onClickEvent)
}
