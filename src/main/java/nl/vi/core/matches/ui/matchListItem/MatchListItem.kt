/*
 * Renders one match row in a list: two team lines with icons and names, a right-hand area with
 * live pulse, minute or kick-off time, score and favorite/notification buttons, and an optional
 * odds strip below. The composable reads the MatchStateFlow's flows for aggregate winner, status
 * and minute as lifecycle-aware state, so the row recomposes when they change. Three effects at
 * the end push fresh data into the same match object: a repository minute tick, a copy from the
 * matching entry in MatchRepositoryV2.liveMatches, and socket payloads whose match id matches. Row
 * taps and favorite toggles are passed to the caller as OnViEventClick values.
 */
package nl.vi.core.matches.ui.matchListItem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import nl.vi.R
import nl.vi.compose.custom_cell.MatchListItemOddsList
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.image_loader.LoadTeamIcon
import nl.vi.compose.util.liveDataStreamRepository
import nl.vi.compose.util.matchRepositoryV2
import nl.vi.core.constant.padding_13
import nl.vi.core.constant.padding_14
import nl.vi.core.constant.padding_15
import nl.vi.core.constant.padding_18
import nl.vi.core.constant.padding_20
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8
import nl.vi.core.favorites.data.FavoriteButtonType
import nl.vi.core.favorites.ui.NotificationButton
import nl.vi.core.favorites.ui.bottomSheetComponents.FavoriteButton
import nl.vi.core.livePulse.LivePulseView
import nl.vi.core.matches.MatchRepositoryV2
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.alternativeBackground
import nl.vi.extensions.asMatchDisplayTime
import nl.vi.extensions.asMatchLiveEvent
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.extensions.isLive
import nl.vi.extensions.minuteTextMarginEnd
import nl.vi.extensions.showActionLayout
import nl.vi.extensions.showMatchFavCheckbox
import nl.vi.extensions.showMatchNotificationBellIcon
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.model.match_v2.match_state_flow.match_live_event.MatchLiveEvent
import nl.vi.model.match_v2.match_state_flow.match_status.MatchStatus
import nl.vi.shared.module.betting.betting_handler.BettingHandler

/**
 * The type value is passed to minuteTextMarginEnd, showActionLayout, showMatchFavCheckbox,
 * showMatchNotificationBellIcon and the odds list, so it controls margins and which buttons and
 * odds appear. newsList only changes how asMatchDisplayTime formats the time, and startPadding
 * only indents the team column.
 */
@Composable
fun MatchListItem(
    alternativeBackground: Boolean = false,
    startPadding: Dp = padding_15,
    type: Int,
    match: MatchStateFlow,
    newsList: Boolean = false,
    onClick: (OnViEventClick) -> Unit = {},
) {
    // winnerId is compared with each team's id to choose bold text; if it equals neither id, both
    // names stay regular.
    val winnerId by match.aggregateWinnerId.collectAsStateWithLifecycle()
    val matchStatus by match.matchStatus.collectAsStateWithLifecycle()
    val minute by match.minute.collectAsStateWithLifecycle()

    // The odds list is a sibling of the clickable row, not inside it, so the row's tap handler
    // does not cover the odds.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alternativeBackground(alternativeBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(85.dp)
                .clickableWithBlueRipple {
                    // A row whose match id is blank ignores taps and sends no MatchDetail event.
                    if (match.id.isNotBlank()) {
                        onClick.invoke(
                            OnViEventClick.MatchDetail(match.id)
                        )
                    }
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Left column holding the home line above the away line. Each line is pushed down by
            // padding_13 and its name is limited to one line of 24dp height.
            Column(
                modifier = Modifier
                    .padding(start = startPadding, bottom = padding_13),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .padding(top = padding_13),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    LoadTeamIcon(
                        match.home, LoadImageProperty(
                            customPlaceHolder = R.drawable.ph_team_72,
                        )
                    )
                    // Example: when winnerId equals match.home.id, this name uses openSansBold_14
                    // and the away name below uses openSansRegular_14.
                    Text(
                        text = match.home.name,
                        style = if (winnerId == match.home.id) {
                            openSansBold_14.copy(color = colorResource(R.color.black_alt))
                        } else {
                            openSansRegular_14.copy(color = colorResource(R.color.black_alt))
                        },
                        maxLines = 1,
                        modifier = Modifier
                            .height(24.dp)
                            .padding(start = padding_13, end = padding_8),
                    )
                }
                Row(
                    modifier = Modifier
                        .padding(top = padding_13),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    LoadTeamIcon(
                        match.away, LoadImageProperty(
                            customPlaceHolder = R.drawable.ph_team_72,
                        )
                    )
                    Text(
                        text = match.away.name,
                        style = if (winnerId == match.away.id) {
                            openSansBold_14.copy(color = colorResource(R.color.black_alt))
                        } else {
                            openSansRegular_14.copy(color = colorResource(R.color.black_alt))
                        },
                        maxLines = 1,
                        modifier = Modifier
                            .height(24.dp)
                            .padding(start = padding_13, end = padding_8),
                    )
                }
            }
            // Right-hand elements share one row that fills the 85dp height and is centered
            // vertically, so whichever blocks are shown line up on the middle.
            Row(
                modifier = Modifier
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The pulse shows only while the status is Playing.
                if (matchStatus is MatchStatus.Playing) {
                    Column(
                        modifier = Modifier
                            .padding(end = padding_8),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        LivePulseView()
                    }
                }
                // This block is gated on a non-blank minute for every status. For a match that is
                // not Playing, the text comes from asMatchDisplayTime(newsList) instead of the
                // minute, so a blank minute hides that time as well.
                if (minute.isNotBlank()) {
                    Column(
                        modifier = Modifier
                            .padding(end = match.minuteTextMarginEnd(type)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = if (matchStatus is MatchStatus.Playing) minute else match.asMatchDisplayTime(
                                newsList
                            ),
                            style = openSansBold_14.copy(color = colorResource(R.color.black_alt)),
                        )
                    }
                }
                // The score is shown for Played, Playing and Suspended. Any other status shows no
                // score block.
                if (matchStatus is MatchStatus.Played || matchStatus is MatchStatus.Playing || matchStatus is MatchStatus.Suspended) {
                    Column(
                        modifier = Modifier
                            .padding(
                                start = padding_4,
                                top = padding_15,
                                end = padding_8,
                                bottom = padding_15
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        MatchScoreElement(match)
                    }
                }

                // The action column is hidden for Played and Cancelled matches and also whenever
                // showActionLayout(type) is false. When it is shown, its width is fixed at 54dp
                // even if neither button inside it appears.
                if (!(matchStatus is MatchStatus.Played || matchStatus is MatchStatus.Cancelled) && match.showActionLayout(
                        type
                    )
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(54.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The button receives only the id, but the click callback sends the whole
                        // match and the new checked state to the caller as MatchFavorite.
                        if (match.showMatchFavCheckbox(type)) {
                            FavoriteButton(
                                id = match.id,
                                type = FavoriteButtonType.MATCH,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(horizontal = padding_14)
                                    .padding(top = padding_14, bottom = padding_20),
                                onButtonClicked = { checked ->
                                    onClick.invoke(
                                        OnViEventClick.MatchFavorite(
                                            match,
                                            checked
                                        )
                                    )
                                }
                            )
                        }
                        // The notification button receives only the id and reports nothing through
                        // onClick.
                        if (match.showMatchNotificationBellIcon(type)) {
                            NotificationButton(
                                id = match.id,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(padding_18),
                            )
                        }
                    }
                }
            }

        }
        // Odds require all three conditions together. A Played match with odds and betting enabled
        // still shows them, because only Playing is excluded.
        if (BettingHandler.canShowBettingOdds() && match.odds.isNotEmpty() && matchStatus !is MatchStatus.Playing) {
            MatchListItemOddsList(
                oddSets = match.odds,
                type = type
            )
        }
    }

    // The key is the current value of minutesUpdate. Each new tick restarts the effect, and only
    // live matches recompute their minute; the others do nothing.
    LaunchedEffect(matchRepositoryV2.minutesUpdate.collectAsStateWithLifecycle().value) {
        if (match.isLive()) {
            match.updateMinute()
        }
    }

    // The effect below exists only while isFixturedOrLive() is true when this composable
    // recomposes; if that turns false, the effect leaves the composition.
    if (match.isFixturedOrLive()) {
        // Copy the current state of the matching live match into this item
        LaunchedEffect(MatchRepositoryV2.liveMatches) {
            // MatchRepositoryV2.liveMatches is a plain property used as the effect key, not
            // collected state. The effect therefore runs again only when this composable
            // recomposes and the key is no longer equal to the previous one. The search is linear
            // by id; the first entry wins, and if there is no match nothing is copied.
            val updatedMatch = match.id.let { targetMatchId ->
                MatchRepositoryV2.liveMatches
                    .asSequence()
                    .filter { it.id == targetMatchId }
                    .firstOrNull()
            }
            updatedMatch?.let {
                // Each field is the live entry's current value at this moment, except periodId,
                // which is read directly and not through .value. Once copied, later changes to the
                // live entry reach this item only when the effect runs again.
                match.updateData(
                    MatchLiveEvent(
                        status = it.status.value,
                        homeScore = it.homeScore.value,
                        awayScore = it.awayScore.value,
                        periodId = it.periodId,
                        startOfCurrentStage = it.startOfCurrentStage.value,
                        relatedMatchHomeScore = it.relatedMatchHomeScore.value,
                        relatedMatchAwayScore = it.relatedMatchAwayScore.value,
                        aggregateWinnerId = it.aggregateWinnerId.value,
                        staticData = it.staticData.value,
                        matchPhase = it.matchPhase.value
                    )
                )
            }
        }
    }

    // Every list item collects the same socket stream, so each payload reaches all rows and each
    // row filters it by id below.
    val liveMatchesUpdate by liveDataStreamRepository.liveMatchesSocketData.collectAsStateWithLifecycle()
    LaunchedEffect(liveMatchesUpdate) {
        // Because the key is the whole payload, every new payload restarts the effect, even one
        // meant for another match. Empty payloads and payloads for other ids are ignored, and only
        // a matching id is converted with asMatchLiveEvent and applied.
        if (!liveMatchesUpdate.isEmpty() && match.id == liveMatchesUpdate.match.id) {
            match.updateData(liveMatchesUpdate.asMatchLiveEvent())
        }
    }
}
