/*
 * Draws one tappable player row in a team selection list: a country flag, the player's name, and
 * five fixed-width stat cells. Tapping the row turns the player into a player-detail deeplink
 * route and passes it to the caller's click handler. The row's background depends on the player's
 * isAlternate flag.
 */
package nl.vi.feature.teamDetail.ui.teamSelection.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.util.countryFlagRepository
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_3
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.alternativeBackground
import nl.vi.extensions.asPlayer
import nl.vi.extensions.asPlayerDetailDeeplinkRoute
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.feature.teamDetail.ui.teamSelection.data.teamSelectionDataItemFrameWith
import nl.vi.model.player.SelectionPlayer

/**
 * Stateless: everything shown comes from selectionPlayer, and navigation is left to onClickEvent,
 * so the caller decides what a tap does.
 */
@Composable
fun TeamSelectionListItem(
    selectionPlayer: SelectionPlayer,
    onClickEvent: (OnViEventClick) -> Unit
) {
    // The background and click handling sit on the outer Column, so the whole row, padding
    // included, reacts to a tap.
    val modifier = Modifier
        .alternativeBackground(alternate = selectionPlayer.isAlternate)
        .clickableWithBlueRipple {
            // If no deeplink route can be built, the elvis operator returns from the click lambda
            // early, so the tap does nothing and onClickEvent is not called.
            onClickEvent(selectionPlayer.asPlayer().asPlayerDetailDeeplinkRoute() ?: return@clickableWithBlueRipple)
        }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Padding on this inner Row places the content inside the clickable background area.
        Row(
            modifier = Modifier.fillMaxWidth().padding(padding_16),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Drawn at 18 by 12 dp, a 3:2 box. The null contentDescription marks the flag as
            // decorative, so accessibility services skip it and read only the name.
            Image(
                painter = painterResource(countryFlagRepository.getFlagIcon(selectionPlayer.countryCode)),
                contentDescription = null,
                modifier = Modifier.width(18.dp).height(12.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the name all the width left after the flag, the spacer and the stat
            // cells, so a long name cannot push the stat cells out of place.
            Text(
                text = selectionPlayer.name,
                style = openSansRegular_14.copy(color = colorResource(R.color.black_alt)),
                modifier = Modifier.weight(1f)
            )
            // Five cells of equal width, padding_3 apart, in this order: appearances, assists,
            // goals, yellow cards, red cards. Each cell shows the raw number from toString(),
            // centred.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(padding_3)
            ) {
                Text(
                    text = selectionPlayer.stats.appearances.toString(),
                    modifier = Modifier.width(teamSelectionDataItemFrameWith),
                    textAlign = TextAlign.Center,
                    style = openSansRegular_14.copy(color = colorResource(R.color.warm_gray)),
                )
                Text(
                    text = selectionPlayer.stats.assists.toString(),
                    modifier = Modifier.width(teamSelectionDataItemFrameWith),
                    textAlign = TextAlign.Center,
                    style = openSansRegular_14.copy(color = colorResource(R.color.warm_gray))
                )
                // Goals use bold black text, while the other stats use regular warm gray, so the
                // goals column stands out.
                Text(
                    text = selectionPlayer.stats.goals.toString(),
                    modifier = Modifier.width(teamSelectionDataItemFrameWith),
                    textAlign = TextAlign.Center,
                    style = openSansBold_14.copy(color = Color.Black)
                )
                Text(
                    text = selectionPlayer.stats.yellowCards.toString(),
                    modifier = Modifier.width(teamSelectionDataItemFrameWith),
                    textAlign = TextAlign.Center,
                    style = openSansRegular_14.copy(color = colorResource(R.color.warm_gray))
                )
                Text(
                    text = selectionPlayer.stats.redCards.toString(),
                    modifier = Modifier.width(teamSelectionDataItemFrameWith),
                    textAlign = TextAlign.Center,
                    style = openSansRegular_14.copy(color = colorResource(R.color.warm_gray))
                )
            }
        }
    }
}
