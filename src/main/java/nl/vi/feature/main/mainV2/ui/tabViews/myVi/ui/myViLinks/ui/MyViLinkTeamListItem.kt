/*
 * Draws one favorite-team row for a list. The row is a full-width column with an alternating
 * background that can be clicked. Inside it is a padded row holding the team icon and the team
 * name, with a 1dp divider below. Clicking the row sends a Team built from the favorite item's id
 * to the caller.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.extensions.alternativeBackground
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.model.favorites.TeamFavoriteItem
import nl.vi.model.team.Team

@Composable
fun MyViLinkTeamListItem(
    item: TeamFavoriteItem,
    alternateBackground: Boolean,
    onItemClicked: (Team) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alternativeBackground(alternateBackground)
            // Add blue ripple on item click
            .clickableWithBlueRipple {
                // Only the id is copied from item.teamID. Other Team fields stay as the Team
                // constructor leaves them, so the receiver should look up the team by id.
                onItemClicked(
                    Team().apply {
                        id = item.teamID
                    }
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding_16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            MyViLinksTeamIconView(item)
            // weight(1f) gives the name all the width left after the icon.
            MyViLinkItemName(item.teamName, Modifier.weight(1f))
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = colorResource(R.color.white_alt),
        )
    }
}
