/*
 * Draws one row of a competition ranking: the rank, a team icon, the player name, the score and a
 * country flag, from left to right. Tapping the row sends a deeplink to the player detail screen
 * through the caller's onClickEvent. The row keeps no state of its own and only reads the
 * RankingItem it is given. A preview function at the end shows one sample row.
 */
@file:JvmName("CompetitionRankingListItemKt")

package nl.vi.feature.competitionDetail.ui.ranking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import nl.vi.R
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.image_loader.LoadTeamIcon
import nl.vi.compose.util.countryFlagRepository
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.alternativeBackground
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.feature.competitionDetail.ui.ranking.data.CompetitionRankingItemFrameWith
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.model.ranking.RankingItem
import nl.vi.model.ranking.RankingPlayer
import nl.vi.model.team.Team

/**
 * The outer Row carries the background and the click handler. The inner Row carries the padding,
 * so the background and the ripple cover the whole row, padding included.
 */
@Composable
fun CompetitionRankingListItem(rankingItem: RankingItem, onClickEvent: (OnViEventClick) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alternativeBackground(rankingItem.getAlternateBackground())
            .clickableWithBlueRipple {
                // When the player id is null, a tap emits no event. An id such as "x" gives a url
                // of the ViPlayerDetail route followed by "/x".
                rankingItem.player.id?.let {
                    onClickEvent(OnViEventClick.Deeplink(url = "${AppNavigationRoute.ViPlayerDetail.route}/${it}"))
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Centres every cell vertically inside the 16 dp padding, while the outer Row aligns its
        // content to the top.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding_16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The rank gets a fixed width and is centred, so ranks of one or two digits line up in
            // the same column on every row.
            Text(
                text = rankingItem.rank.toString(),
                modifier = Modifier.width(CompetitionRankingItemFrameWith),
                textAlign = TextAlign.Center,
                style = openSansBold_14.copy(
                    color = colorResource(id = R.color.black_alt)
                )
            )

            // A Team holding only the item's teamId is passed to LoadTeamIcon. The icon is 24 dp
            // with ph_team_52 as its placeholder, and the end padding keeps it apart from the
            // name.
            LoadTeamIcon(
                Team().apply {
                    id = rankingItem.teamId
                },
                LoadImageProperty(
                    customPlaceHolder = R.drawable.ph_team_52,
                    iconSize = 24.dp,
                    modifier = Modifier.padding(end = padding_16)
                )
            )

            // weight(1F) gives the name all width left over, which pushes the score and the flag
            // to the end of the row.
            Text(
                text = rankingItem.player.name,
                modifier = Modifier.weight(1F),
                style = openSansRegular_14.copy(
                    color = colorResource(id = R.color.black_alt)
                )
            )

            // The score sits 8 dp before the flag.
            Text(
                text = rankingItem.score.toString(),
                modifier = Modifier.padding(end = padding_8),
                style = openSansBold_14.copy(
                    color = colorResource(id = R.color.black_alt)
                )
            )

            // countryFlagRepository picks the flag drawable from the player's countryCode. The
            // null contentDescription leaves the flag out of accessibility readout.
            Image(
                painter = painterResource(countryFlagRepository.getFlagIcon(rankingItem.player.countryCode)),
                contentDescription = null,
                modifier = Modifier.size(width = 18.dp, height = 12.dp)
            )
        }
    }
}

/**
 * Shows a single row on a white full-size background, with a click handler that does nothing.
 */
@Preview
@Composable
fun TestCompetitionRankingListItem() {
    // The sample player is given an id, so a tap in this row would take the deeplink branch.
    val rankingPlayer = RankingPlayer("L. de Jong", "NLD").apply {
        id = "4drquvq035kmr2smvzph82bx1"
    }
    val rankingItem = RankingItem(rankingPlayer, "24fvcruwqrqvqa3aonf8c3zuy", 1, 8)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CompetitionRankingListItem(
            rankingItem = rankingItem,
            onClickEvent = {}
        )
    }
}
