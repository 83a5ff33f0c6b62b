/*
 * Draws a fixed-height header strip that right-aligns a group of five icons: field, assist, goal,
 * yellow card and red card. Each icon sits centred in a cell whose width comes from the shared
 * constant teamSelectionDataItemFrameWith, so changing that constant resizes every cell at once.
 * Nothing here holds state or takes input beyond an optional modifier.
 */
package nl.vi.feature.teamDetail.ui.teamSelection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_3
import nl.vi.feature.teamDetail.ui.teamSelection.data.teamSelectionDataItemFrameWith

/**
 * The caller's modifier is placed first in the outer row's chain, so its effects are applied
 * before the row's own full width, 16 dp horizontal padding and 44 dp height.
 */
@Composable
fun TeamSelectionListTopSection(
    modifier: Modifier = Modifier
) {
    // Arrangement.End pushes the whole icon group to the right edge inside the padding, and
    // CenterVertically centres it within the 44 dp height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = padding_16)
            .height(44.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
            // spacedBy(padding_3) puts a gap only between neighbouring cells, so five cells get
            // four gaps and the group is 5 × teamSelectionDataItemFrameWith + 4 × padding_3 wide.
            Row(
                horizontalArrangement = Arrangement.spacedBy(padding_3),
                verticalAlignment = Alignment.Top
            ) {

                // Every cell repeats this pattern of fixed width with a centred icon, and the
                // cells run left to right as field, assist, goal, yellow card, red card.
                Row(
                    modifier = Modifier.width(teamSelectionDataItemFrameWith),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each icon is given a string resource for its content description, so screen
                    // readers can announce it.
                    TeamSelectionDataIcon(
                        iconID = nl.vi.R.drawable.icn_field,
                        contentDescriptionStringID = nl.vi.R.string.team_selection_field_icon_content_description
                    )
                }

                Row(
                    modifier = Modifier.width(teamSelectionDataItemFrameWith),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TeamSelectionDataIcon(
                        iconID = nl.vi.R.drawable.icn_assist_2,
                        contentDescriptionStringID = nl.vi.R.string.team_selection_assist_icon_content_description
                    )
                }

                Row(
                    modifier = Modifier.width(teamSelectionDataItemFrameWith),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TeamSelectionDataIcon(
                        iconID = nl.vi.R.drawable.icn_goal,
                        contentDescriptionStringID = nl.vi.R.string.team_selection_goal_icon_content_description
                    )
                }

                Row(
                    modifier = Modifier.width(teamSelectionDataItemFrameWith),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TeamSelectionDataIcon(
                        iconID = nl.vi.R.drawable.icn_yellow,
                        contentDescriptionStringID = nl.vi.R.string.team_selectie_yellow_card_content_description
                    )
                }

                // The red card cell is last, so with the End arrangement it sits flush against the
                // right-hand 16 dp padding.
                Row(
                    modifier = Modifier.width(teamSelectionDataItemFrameWith),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TeamSelectionDataIcon(
                        iconID = nl.vi.R.drawable.icn_red,
                        contentDescriptionStringID = nl.vi.R.string.team_selection_red_card_icon_content_desription
                    )
                }
            }

    }
}
