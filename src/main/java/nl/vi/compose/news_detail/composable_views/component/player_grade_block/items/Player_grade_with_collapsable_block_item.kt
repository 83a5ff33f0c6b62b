/*
 * Shows one player grade item inside an expandable block and turns a team selection into a
 * navigation event. A team chosen in PlayerGradeItem is mapped to a team detail deeplink route,
 * and only that route is passed to onItemClicked.
 */
package nl.vi.compose.news_detail.composable_views.component.player_grade_block.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_component.expandable_block.ExpandableContentBlock
import nl.vi.core.constant.padding_0
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asTeamDetailDeeplinkRoute
import nl.vi.feature.articleDetail._native.ui.components.playerGrade.data.PlayerGradeContentItem

@Composable
fun PlayerGradeItemWithCollapsableBlock(
    playerGradeContentItem: PlayerGradeContentItem,
    modifier: Modifier = Modifier,
    onItemClicked: (OnViEventClick) -> Unit
) {
    // The caller's modifier applies to this outer Column, while the inner block always fills the
    // available width.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The horizontal content padding is set to padding_0, and collapseHeight is fixed at 450
        // dp.
        ExpandableContentBlock(
            modifier = Modifier.fillMaxWidth(),
            contentViewPaddingStart = padding_0,
            contentViewPaddingEnd = padding_0,
            collapseHeight = 450.dp
        ) {
            // Teams without a detail deeplink are not clickable
            PlayerGradeItem(playerGradeContentItem) {  selectedTeam ->
                selectedTeam.asTeamDetailDeeplinkRoute()?.let { teamDeeplink -> onItemClicked(teamDeeplink) }
            }
        }
    }
}
