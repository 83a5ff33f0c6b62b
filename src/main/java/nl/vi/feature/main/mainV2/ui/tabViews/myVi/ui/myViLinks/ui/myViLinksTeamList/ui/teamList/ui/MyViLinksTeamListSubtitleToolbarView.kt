/*
 * Shows the pick-a-team prompt in the same title view used for competition section headers.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksTeamList.ui.teamList.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nl.vi.R
import nl.vi.feature.main.mainV2.ui.tabViews.competitions.ui.CompetitionTitleView

@Composable
fun MyViLinksTeamListSubtitleToolbarView() {
    CompetitionTitleView(title = stringResource(id = R.string.text_myvi_pick_team))
}
