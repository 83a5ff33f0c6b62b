/*
 * Draws one row of a team selection list: the team's icon, its name and a favorite button, on a
 * background chosen by the team's alternateBackground flag. The row tap and the favorite button
 * both report through onItemClicked as an OnViEventClick.TeamFavorite carrying the team and a
 * favorite state. The row works out that state itself from the shared favoriteModule list, while
 * the button forwards the state it reports.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksTeamList.ui.teamList.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.image_loader.LoadTeamIcon
import nl.vi.compose.util.favoriteModule
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_16
import nl.vi.core.favorites.data.FavoriteButtonType
import nl.vi.core.favorites.ui.bottomSheetComponents.FavoriteButton
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16
import nl.vi.extensions.alternativeBackground
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.model.team.Team

/**
 * Holds no state of its own, because the favorite state is read from favoriteModule only at the
 * moment of a row tap.
 */
@Composable
fun MyViLinksTeamSelectionTeamsListItem(
    team: Team,
    onItemClicked: (viItemClick: OnViEventClick) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alternativeBackground(team.alternateBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithBlueRipple {
                    // Tapping the row toggles the team's current favorite state
                    val isFavorite =
                        favoriteModule.favoriteTeamsList.any { it.teamID == team.id }
                    // Sends the negation, so a team already in favoriteTeamsList gives an event
                    // with false, and a team not in it gives true.
                    onItemClicked(OnViEventClick.TeamFavorite(team, !isFavorite))
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Box(
                modifier = Modifier
                    .padding(start = padding_12, end = padding_16),
                contentAlignment = Alignment.TopStart
            ) {
                // The icon is fixed at 36 dp, and its Box adds 12 before and 16 after, so names
                // start at the same offset in every row.
                LoadTeamIcon(
                    team,
                    LoadImageProperty(modifier = Modifier.size(36.dp))
                )
            }
            // weight(1f) gives the name column all width left after the icon and favorite boxes,
            // which keeps the button at the row's end.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = team.name,
                    style = openSansRegular_16.copy(color = Color.Black)
                )
            }
            Box(
                modifier = Modifier.padding(padding_16),
                contentAlignment = Alignment.TopStart
            ) {
                // With a null id no button is drawn, but the padded Box stays and the row tap
                // still sends events.
                team.id?.let {
                    FavoriteButton(
                        id = it,
                        type = FavoriteButtonType.TEAM, onButtonClicked = { isFavorite ->
                            onItemClicked(OnViEventClick.TeamFavorite(team, isFavorite))
                        }
                    )
                }
            }
        }
    }
}
