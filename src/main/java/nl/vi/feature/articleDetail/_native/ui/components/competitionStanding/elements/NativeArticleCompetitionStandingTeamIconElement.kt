/*
 * Shows a team's logo in a standing row by passing it to LoadTeamIcon, with the 24dp icon centered
 * in a 44dp box.
 */
package nl.vi.feature.articleDetail._native.ui.components.competitionStanding.elements

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.image_loader.LoadTeamIcon
import nl.vi.model.standing.Standing
import nl.vi.model.team.Team

@Composable
fun NativeArticleCompetitionStandingTeamIconElement(standing: Standing) {
    Box(
        modifier = Modifier
            .size(44.dp)
    ) {

        // A fresh Team gets only the id copied from standing.team. Any other field LoadTeamIcon
        // reads keeps whatever Team() sets.
        val team = Team()
        team.id = standing.team.id

        // ph_team_72 is passed as the customPlaceHolder in LoadImageProperty.
        LoadTeamIcon(
            team, LoadImageProperty(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
                customPlaceHolder = R.drawable.ph_team_72
            )
        )
    }

}
