/*
 * Draws one row of a competition standings table: rank, team icon, team name and an optional star
 * on the left, and matches played, goal difference and points on the right. Tapping the row builds
 * a team-detail route from the team id and passes it to the caller as a deeplink event. The star
 * is driven by a remembered flag that is set after the row content is emitted, by searching the
 * favourite teams list for the team id. A preview composable renders two sample standings, one
 * with the alternate background set.
 */
package nl.vi.feature.competitionDetail.ui.standing.ui.listItem

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.image_loader.LoadTeamIcon
import nl.vi.compose.util.favoriteModule
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_3
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.alternativeBackground
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.model.standing.Standing
import nl.vi.model.standing.StandingStatistics
import nl.vi.model.team.Team

/**
 * The item never navigates by itself; a click only reaches the app through onClickEvent.
 */
@Composable
fun CompetitionStandingListItem(
    standing: Standing,
    onClickEvent: (OnViEventClick) -> Unit
) {
    Row(
        modifier = Modifier
            .alternativeBackground(standing.getAlternateBackground())
            .clickableWithBlueRipple {
                // A null team id makes the click do nothing. For an id "abc", the route is the
                // TeamDetail route followed by "/abc".
                standing.team.id?.let {
                    val route = AppNavigationRoute.TeamDetail.route + "/" + it
                    val event = OnViEventClick.Deeplink(route)
                    onClickEvent(event)
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Starts false, so the first composition never shows the star; it is remembered per call
        // site in the composition.
        val favorite = remember { mutableStateOf(false) }
        // Shared end padding, handed to the icon loader through LoadImageProperty rather than
        // applied to a Text.
        val padding = Modifier.padding(end = padding_16)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding_16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the left group all width the stats group does not need, so the
            // stats stay pushed to the right edge.
            Row(
                modifier = Modifier
                    .weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // wrapContentWidth with a single line keeps the rank at its natural width, so the
                // team name starts right after it.
                Text(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(end = padding_8),
                    text = standing.rank.toString(),
                    maxLines = 1,
                    style = openSansBold_14.copy(color = colorResource(id = R.color.black_alt)),
                )
                LoadTeamIcon(
                    team = standing.team,
                    LoadImageProperty(
                        customPlaceHolder = R.drawable.ph_team_52,
                        modifier = padding,
                        iconSize = 24.dp
                    )
                )
                Text(
                    modifier = Modifier.padding(end = padding_8),
                    text = standing.team.name,
                    style = openSansRegular_14.copy(color = colorResource(id = R.color.black_alt)),
                )
                // Reads the flag set at the end of this composable, so the star appears only after
                // that flag has become true.
                if (favorite.value) {
                    Image(
                        painter = painterResource(id = R.drawable.icn_star_little),
                        contentDescription = null,
                        modifier = Modifier.padding(start = padding_8)
                    )
                }
            }
            // Fixed 24dp height, the same as the team icon size, with the stats centred vertically
            // inside it.
            Row(
                modifier = Modifier
                    .height(24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(padding_3),
                    verticalAlignment = Alignment.Top
                ) {
                    // Cells run in this order: matches played, goal difference, then points, which
                    // uses its own point item.
                    CompetitionListStatsItem(stats = standing.statistics.matchesPlayed.toString())
                    CompetitionListStatsItem(stats = standing.statistics.goalsDiff)
                    CompetitionListStatsPointItem(point = standing.statistics.points.toString())
                }
            }
        }
        // Show the star when the team is among the user's favorite teams
        standing.team.id?.let { teamId ->
            if (teamId.isNotBlank()) {
                // Blank ids skip the lookup and leave the flag as it was. Any favourite whose
                // teamID equals the team id sets it true, and the search stops at the first match.
                // Because the flag is Compose state, a changed value makes this item compose again
                // with the star shown or hidden.
                favorite.value = favoriteModule.favoriteTeamsList.asSequence()
                    .filter { it.teamID == standing.team.id }
                    .firstOrNull() != null
            }
        }
    }
}

/**
 * Preview only; it feeds fixed sample data into CompetitionStandingListItem.
 */
@Preview
@Composable
fun TestCompetitionStandingListItem() {
    // Alternate background set to true here; liveItem below has the same data without that call,
    // so the two rows differ only in background.
    val nonLiveItem = Standing(
        _team = Team(
            _name = "Bayern München", _shortName = "FCB", _countryName = "Duitsland", _teamType = "club"
        ).also {
            // The id is assigned after construction; without it, a tap on the preview row would
            // send no event.
            it.id = "apoawtpvac4zqlancmvw4nk4o"
        }, _rank = 1, _lastRank = 1, _statistics = StandingStatistics(
            _points = 6, _matchesPlayed = 6, _goalsDiff = 16
        )).also {
        it.setAlternateBackground(true)
    }
    val liveItem = Standing(
        _team = Team(
            _name = "Bayern München", _shortName = "FCB", _countryName = "Duitsland", _teamType = "club"
        ).also {
            it.id = "apoawtpvac4zqlancmvw4nk4o"
        }, _rank = 1, _lastRank = 1, _statistics = StandingStatistics(
            _points = 6, _matchesPlayed = 6, _goalsDiff = 16
        ))

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.spacedBy(padding_16),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text("Competition standing item example non live")
            // The empty lambda drops any click event, so tapping in the preview has no effect.
            CompetitionStandingListItem(nonLiveItem) { event -> }
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text("Competition standing item example live")
            CompetitionStandingListItem(liveItem) { event -> }
        }
    }
}
