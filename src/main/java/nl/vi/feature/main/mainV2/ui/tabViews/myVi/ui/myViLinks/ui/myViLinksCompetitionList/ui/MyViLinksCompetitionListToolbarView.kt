/*
 * Renders the toolbar for choosing a competition by passing a localized title and the caller's
 * counter flag and click handler to the shared option-list toolbar.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksCompetitionList.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import nl.vi.R
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.MyViLinkOptionListToolbar

@Composable
fun MyViLinksCompetitionListToolbarView(
    showCounter: Boolean = true,
    onClickEvent: (event: OnViEventClick) -> Unit
) {
    // Resolved during composition, so the title follows the current resources.
    val title = stringResource(id = R.string.choose_competition_label)
    MyViLinkOptionListToolbar(title = title, showCounter = showCounter, onClickEvent = onClickEvent)
}
