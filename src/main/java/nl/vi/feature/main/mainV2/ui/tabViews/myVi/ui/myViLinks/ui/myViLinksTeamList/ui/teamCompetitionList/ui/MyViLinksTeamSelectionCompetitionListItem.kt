/*
 * Draws one competition entry in a list: a tappable row with a logo, a name, an optional country
 * and a forward arrow, followed by a branding view for the same competition. Tapping the row looks
 * up the competition's first active tournament and passes that tournament's id to the caller's
 * callback. The callback is the only way this item reports anything back to the caller.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksTeamList.ui.teamCompetitionList.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import nl.vi.R
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.compose.image_loader.LoadCompetitionLogoImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.core.brandingManager.ui.CompetitionItemBrandingView
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.model.competition.CompetitionItem

/**
 * Holds no state of its own, so the row redraws from the `competitionItem` it is given each time.
 */
@Composable
fun MyViLinksTeamSelectionCompetitionListItem(
    competitionItem: CompetitionItem,
    navigateToTeamList: (String) -> Unit,
) {
    // The background switches between two colours by the item's `alternateBackground` flag, which
    // gives the list its striped look.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                colorResource(
                    if (competitionItem.alternateBackground) R.color.white_alt else R.color.white
                )
            )
    ) {
        // Only the Row is clickable, so the branding view below it is not part of the tap target.
        Row(modifier = Modifier
            .fillMaxWidth()
            .clickableWithBlueRipple(onClick = {
                // Opens the team list of the first active tournament, if any
                competitionItem.tournaments.firstOrNull { it.isActive }?.id?.let { tournamentId ->
                    navigateToTeamList(tournamentId)
                }
            }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .padding(start = padding_12, end = padding_16)
            ) {
                LoadCompetitionLogoImage(
                    LoadImageProperty(
                        competitionID = competitionItem.id ?: "",
                        modifier = Modifier.size(size = 36.dp)
                    )
                )
            }

            // `weight(1f)` gives the text column all the width the logo and arrow leave over,
            // which keeps the arrow at the right edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f), verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = competitionItem.name,
                    style = openSansRegular_16.copy(color = Color.Black)
                )
                // A blank or whitespace-only country is hidden, so the name then stands alone in
                // the middle of the row.
                if (competitionItem.country.isNotBlank())
                    Text(
                        text = competitionItem.country,
                        style = openSansRegular_14.copy(color = warm_gray)
                    )
            }

            Box(modifier = Modifier.padding(padding_16)) {
                // The arrow is only decoration, so `contentDescription` is null and screen readers
                // skip it.
                Image(
                    painter = painterResource(id = R.drawable.ic_icn_fwd),
                    contentDescription = null,
                    modifier = Modifier.align(alignment = Alignment.Center).size(size = 25.dp)
                )
            }
        }

        // The branding view sits under the row and spans the full width.
        CompetitionItemBrandingView(competitionID = competitionItem.id ?: "")
    }
}
