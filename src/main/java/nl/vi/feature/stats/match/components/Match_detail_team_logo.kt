/*
 * Shows a team's icon as a 96.dp clickable square that a parent ConstraintLayout places by
 * layoutID. The placeholder drawable, icon size and modifier are passed to LoadTeamIcon through
 * LoadImageProperty.
 */
package nl.vi.feature.stats.match.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.layoutId

import nl.vi.R
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.image_loader.LoadTeamIcon
import nl.vi.model.team.Team

/**
 * The click callback gets the same team that is drawn, so callers don't need to capture it
 * themselves.
 */
@Composable
fun MatchDetailTeamLogo(
    layoutID: String,
    team: Team,
    onItemClicked: (Team) -> Unit
) {
    // iconSize and the modifier size are both 96.dp. Clicks show no ripple, and the interaction
    // source is remembered across recompositions.
    LoadTeamIcon(
        team = team,
        property = LoadImageProperty(
            customPlaceHolder = R.drawable.ph_team_72,
            iconSize = 96.dp,
            modifier = Modifier
                .size(96.dp)
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() }
                ) { onItemClicked(team) }
                .layoutId(layoutID)
        )
    )
}
