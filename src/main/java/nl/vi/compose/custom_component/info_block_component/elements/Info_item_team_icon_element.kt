/*
 * Shows a team's icon through LoadTeamIcon in a square whose size is 46 dp unless another size is
 * given.
 */
package nl.vi.compose.custom_component.info_block_component.elements

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.image_loader.LoadTeamIcon
import nl.vi.model.team.Team

@Composable
fun PlayerGradeTeamIconElement(team_id: String?, size: Dp = 46.dp) {
    LoadTeamIcon(
        team = Team().also { it.id = team_id },
        property = LoadImageProperty(resourceImage = R.drawable.ph_team_72, iconSize = size, modifier = Modifier.size(size))
    )
}
