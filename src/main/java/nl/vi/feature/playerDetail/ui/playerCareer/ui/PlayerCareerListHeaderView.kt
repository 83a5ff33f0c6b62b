/*
 * Draws the stateless header row of a player's career list: a bold club history label at the start
 * and two fixed-width icon cells, for field and goal, at the end. The icon cells share one width
 * constant, so changing it resizes both together.
 */
package nl.vi.feature.playerDetail.ui.playerCareer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_4
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.feature.playerDetail.ui.playerCareer.data.playerCareerFrameWith
import nl.vi.feature.teamDetail.ui.teamSelection.ui.TeamSelectionDataIcon

@Composable
fun PlayerCareerListHeaderView() {
    // The background comes before the padding in the modifier chain, so the 16 padding area is
    // also painted white. SpaceBetween places the label at the start and the icon group at the
    // end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(padding_16),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The copied style keeps the bold 16 font but replaces its colour with black_alt.
        Text(
            text = stringResource(R.string.club_history_label),
            style = openSansBold_16.copy(
                color = colorResource(R.color.black_alt)
            )
        )

        // spacedBy puts a padding_4 gap between the two icon cells.
        Row(
            horizontalArrangement = Arrangement.spacedBy(space = padding_4),
            verticalAlignment = Alignment.Top
        ) {
            // A fixed width of playerCareerFrameWith with centred content keeps the field icon
            // centred in its cell, whatever size the icon is.
            Row(
                modifier = Modifier.width(width = playerCareerFrameWith),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TeamSelectionDataIcon(
                    iconID = R.drawable.icn_field,
                    contentDescriptionStringID = R.string.team_selection_field_icon_content_description
                )
            }
            // The goal cell mirrors the field cell, so both cells stay the same width.
            Row(
                modifier = Modifier.width(width = playerCareerFrameWith),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TeamSelectionDataIcon(
                    iconID = R.drawable.icn_goal,
                    contentDescriptionStringID = R.string.team_selection_goal_icon_content_description
                )
            }
        }
    }
}
