/*
 * Shows a competition's logo in a square of the given size, 46 dp by default, by passing the
 * competition id and a matching size modifier to LoadCompetitionLogoImage inside a
 * LoadImageProperty.
 */
package nl.vi.compose.custom_component.info_block_component.elements

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.vi.compose.image_loader.LoadCompetitionLogoImage
import nl.vi.compose.image_loader.LoadImageProperty

@Composable
fun CompetitionStandingIconElement(competition_id: String, size: Dp = 46.dp) {
    LoadCompetitionLogoImage(
        LoadImageProperty(
            competitionID = competition_id,
            modifier = Modifier.size(size)
        )
    )
}
