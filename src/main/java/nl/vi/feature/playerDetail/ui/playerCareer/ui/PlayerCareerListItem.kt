/*
 * Renders one row of a player's career table: season, team name, appearances and goals, on a
 * background that alternates with the item's isAlternate flag. Tapping the row sends the team's
 * detail deeplink through onClickEvent when one can be built. The season and team columns share
 * the free width by weight, while appearances and goals sit in fixed-width, centred cells.
 */
package nl.vi.feature.playerDetail.ui.playerCareer.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_4
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.alternativeBackground
import nl.vi.extensions.asTeamDetailDeeplinkRoute
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.feature.playerDetail.ui.playerCareer.data.playerCareerFrameWith
import nl.vi.model.player.carreer.Career

@Composable
fun PlayerCareerListItem(
    playerCareerItem: Career,
    onClickEvent: (OnViEventClick) -> Unit
) {
    // Background and click handling come before the padding in the modifier chain, so the whole
    // padded row is tinted and responds to taps.
    Row(
        modifier = Modifier
            .alternativeBackground(playerCareerItem.isAlternate)
            .clickableWithBlueRipple {
                // When asTeamDetailDeeplinkRoute returns null, the lambda returns early, so the
                // tap shows the ripple but sends no event.
                onClickEvent(playerCareerItem.team.asTeamDetailDeeplinkRoute() ?: return@clickableWithBlueRipple)
            }
            .fillMaxWidth()
            .padding(padding_16),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weighted children are measured after the unweighted inner Row. For example, 200 dp left
        // over gives the season 60 dp (0.3) and the team 140 dp (0.7).
        Text(
            text = playerCareerItem.season,
            modifier = Modifier.weight(0.3f),
            style = openSansRegular_14.copy(color = colorResource(R.color.warm_gray))
        )
        Text(
            text = playerCareerItem.team.name,
            modifier = Modifier.weight(0.7f),
            style = openSansRegular_14.copy(color = colorResource(R.color.black_alt))
        )
        // The two counters are aligned to the top of this inner row and kept padding_4 apart.
        Row(
            horizontalArrangement = Arrangement.spacedBy(space = padding_4),
            verticalAlignment = Alignment.Top
        ) {
            // Both counters use the same playerCareerFrameWith width, so the columns line up from
            // row to row whatever the number of digits.
            Text(
                text = playerCareerItem.appearances.toString(),
                modifier = Modifier.width(playerCareerFrameWith),
                textAlign = TextAlign.Center,
                style = openSansRegular_14.copy(color = colorResource(R.color.warm_gray))
            )
            // Goals use the bold style in black_alt, while appearances use the regular style in
            // warm_gray.
            Text(
                text = playerCareerItem.goals.toString(),
                modifier = Modifier.width(playerCareerFrameWith),
                textAlign = TextAlign.Center,
                style = openSansBold_14.copy(color = colorResource(R.color.black_alt))
            )
        }
    }
}
