/*
 * Renders 44 dp icons for favorite links: a competition logo chosen by the favorite's competition
 * ID, and a team icon loaded from a team that carries only the favorite's team ID.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.image_loader.LoadCompetitionLogoImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.image_loader.LoadTeamIcon
import nl.vi.model.favorites.CompetitionFavoriteItem
import nl.vi.model.favorites.TeamFavoriteItem
import nl.vi.model.team.Team

@Composable
fun MyViLinksCompetitionIconView(item: CompetitionFavoriteItem) {
    LoadCompetitionLogoImage(
        LoadImageProperty(
            competitionID = item.competitionID,
            modifier = Modifier.size(44.dp)
        )
    )
}

@Composable
fun MyViLinksTeamIconView(item: TeamFavoriteItem) {
    val imageSize = 44.dp
    // Unlike the competition icon, the size goes in as iconSize rather than a modifier, together
    // with a team placeholder drawable.
    val defaultProperty = LoadImageProperty(
        customPlaceHolder = R.drawable.ph_team_52,
        iconSize = imageSize
    )
    // The new Team has only its id set from the favorite, so its other fields keep their defaults.
    LoadTeamIcon(
        Team().apply { id = item.teamID },
        defaultProperty
    )
}
