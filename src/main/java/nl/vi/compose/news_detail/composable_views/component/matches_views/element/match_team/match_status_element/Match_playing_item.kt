/*
 * Stacks a match's score element above its playing time element, centred and spaced by padding_8,
 * and passes the same match lambda to both. TestMatchPlayingItem builds eight MatchStateFlow
 * instances, each with a current stage that began a set number of minutes before now and a
 * periodId from 1 to 4. It shows each one under a text label in a vertically scrolling column. A
 * LaunchedEffect then feeds five-second-spaced live events into the one at 47 minutes of the first
 * half, so the score element can be watched changing.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.match_status_element

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.time.LocalDateTime
import java.time.ZonedDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.time.Duration.Companion.seconds
import nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.MatchPlayingTimeElement
import nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.MatchScoreElement
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.model.match_v2.match_state_flow.match_live_event.MatchLiveEvent

/**
 * Both children get the same lambda rather than a resolved value, so each reads the MatchStateFlow
 * itself. The caller decides which instance the lambda returns.
 */
@Composable
fun MatchPlayingItem(
    modifier: Modifier = Modifier,
    match: () -> MatchStateFlow,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(padding_8),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // match score element
        MatchScoreElement(match)

        // playing time element
        MatchPlayingTimeElement(match)
    }
}


/**
 * Test composable
 */


@Composable
fun TestMatchPlayingItem() {
    // Start at the 35 min in first half
    val score1 = MutableStateFlow(3)
    // LocalDateTime.now() converted with the offset of ZonedDateTime.now() gives the current
    // moment as epoch seconds, because both calls use the system default zone. It is passed as the
    // match date.
    val epoch1 = LocalDateTime.now().toEpochSecond(ZonedDateTime.now().offset)
    // Stage start is 35 minutes before now. With now at 1,000,000,000 s, that is 1,000,000,000 -
    // 2,100 = 999,997,900 s. With periodId 1 this pairs with the "35 min (first half)" label.
    val time1 =
        MutableStateFlow<Long?>(LocalDateTime.now().minusMinutes(35).toEpochSecond(ZonedDateTime.now().offset))
    // status gets a flow holding 3 in every test instance. init() is called right after
    // construction each time, and its result is the instance the UI and the LaunchedEffect use.
    val liveMatch35minFirstHalfTestData = MatchStateFlow(
        date = epoch1,
        status = score1,
        periodId = 1,
        startOfCurrentStage = time1
    ).init()

    // Start at the 47 min in first half
    val score2 = MutableStateFlow(3)
    // Stage start is 47 minutes ago (2,820 s), which is past 45 minutes of the first period. This
    // instance is also the target of the live events below.
    val epoch2 = LocalDateTime.now().toEpochSecond(ZonedDateTime.now().offset)
    val time2 =
        MutableStateFlow<Long?>(
            LocalDateTime.now().minusMinutes(47).toEpochSecond(
                ZonedDateTime.now().offset
            )
        )
    val liveMatch47minFirstHalfTestData = MatchStateFlow(
        date = epoch2,
        status = score2,
        periodId = 1,
        startOfCurrentStage = time2
    ).init()

    // Start at the 2 min in second half
    val score3 = MutableStateFlow(3)
    // 2 minutes into periodId 2. The matching label reads 47 min, which is 45 + 2.
    val epoch3 = LocalDateTime.now().toEpochSecond(ZonedDateTime.now().offset)
    val time3 =
        MutableStateFlow<Long?>(LocalDateTime.now().minusMinutes(2).toEpochSecond(ZonedDateTime.now().offset))
    // The name and label say 47 min, while the stage itself began only 2 minutes ago.
    val liveMatch47minSecondHalfTestData = MatchStateFlow(
        date = epoch3,
        status = score3,
        periodId = 2,
        startOfCurrentStage = time3
    ).init()

    // Start at the 47 min in second half
    val score4 = MutableStateFlow(3)
    // 47 minutes into periodId 2. The label reads 92 min, which is 45 + 47.
    val epoch4 = LocalDateTime.now().toEpochSecond(ZonedDateTime.now().offset)
    val time4 =
        MutableStateFlow<Long?>(LocalDateTime.now().minusMinutes(47).toEpochSecond(ZonedDateTime.now().offset))
    val liveMatch92minSecondHalfTestData = MatchStateFlow(
        date = epoch4,
        status = score4,
        periodId = 2,
        startOfCurrentStage = time4
    ).init()

    // Start at the 2 min in extra-time first half
    val score5 = MutableStateFlow(3)
    // 2 minutes into periodId 3. The label reads 92 min, which is 90 + 2.
    val epoch5 = LocalDateTime.now().toEpochSecond(ZonedDateTime.now().offset)
    val time5 =
        MutableStateFlow<Long?>(LocalDateTime.now().minusMinutes(2).toEpochSecond(ZonedDateTime.now().offset))
    val liveMatch92minFirstExtraHalfTestData = MatchStateFlow(
        date = epoch5,
        status = score5,
        periodId = 3,
        startOfCurrentStage = time5
    ).init()

    // Start at the 17 min in extra-time first half
    val score6 = MutableStateFlow(3)
    // 17 minutes into periodId 3. The label reads 107 min, which is 90 + 17.
    val epoch6 = LocalDateTime.now().toEpochSecond(ZonedDateTime.now().offset)
    val time6 =
        MutableStateFlow<Long?>(LocalDateTime.now().minusMinutes(17).toEpochSecond(ZonedDateTime.now().offset))
    val liveMatch107minFirstExtraHalfTestData = MatchStateFlow(
        date = epoch6,
        status = score6,
        periodId = 3,
        startOfCurrentStage = time6
    ).init()

    // Start at the 2 min in extra-time second half
    val score7 = MutableStateFlow(3)
    // 2 minutes into periodId 4. The label reads 107 min, which is 105 + 2.
    val epoch7 = LocalDateTime.now().toEpochSecond(ZonedDateTime.now().offset)
    val time7 =
        MutableStateFlow<Long?>(LocalDateTime.now().minusMinutes(2).toEpochSecond(ZonedDateTime.now().offset))
    val liveMatch107minSecondExtraHalfTestData = MatchStateFlow(
        date = epoch7,
        status = score7,
        periodId = 4,
        startOfCurrentStage = time7,
    ).init()

    // Start at the 17 min in extra-time second half
    val score8 = MutableStateFlow(3)
    // 17 minutes into periodId 4. The label reads 122 min, which is 105 + 17.
    val epoch8 = LocalDateTime.now().toEpochSecond(ZonedDateTime.now().offset)
    val time8 =
        MutableStateFlow<Long?>(LocalDateTime.now().minusMinutes(17).toEpochSecond(ZonedDateTime.now().offset))
    val liveMatch122minSecondExtraHalfTestDat = MatchStateFlow(
        date = epoch8,
        status = score8,
        periodId = 4,
        startOfCurrentStage = time8
    ).init()

    // Eight label-and-item groups are stacked here, so the column scrolls vertically and puts
    // padding_16 between groups.
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(padding_16),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each group puts its descriptive label directly above the item it describes.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                "Live match at 35 min (first half)",
            )

            // The trailing lambda is the match parameter and returns the instance built above.
            MatchPlayingItem {
                liveMatch35minFirstHalfTestData
            }
        }

        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "Live match at 47 min (first half) with live data",
            )

            // Only this group receives updates from the LaunchedEffect, which is why its label
            // mentions live data.
            MatchPlayingItem {
                liveMatch47minFirstHalfTestData
            }
        }

        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "Live match at 47 min (second half)",
            )

            MatchPlayingItem {
                liveMatch47minSecondHalfTestData
            }
        }
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "Live match at 92 min (second half)",
            )

            MatchPlayingItem {
                liveMatch92minSecondHalfTestData
            }
        }
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "Live match at 92 min (first extra half)",
            )

            MatchPlayingItem {
                liveMatch92minFirstExtraHalfTestData
            }
        }

        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "Live match at 107 min (first extra half)",
            )

            MatchPlayingItem {
                liveMatch107minFirstExtraHalfTestData
            }
        }
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "Live match at 107 min (second extra half)",
            )

            MatchPlayingItem {
                liveMatch107minSecondExtraHalfTestData
            }
        }
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "Live match at 122 min (second extra half)",
            )

            MatchPlayingItem {
                liveMatch122minSecondExtraHalfTestDat
            }
        }
    }

    // Test event data Score
    LaunchedEffect(Unit) {
        // The Unit key makes this block start once when the composable enters composition, and it
        // is cancelled when the composable leaves. Each step waits 5 s, so the six updates land at
        // 5, 10, 15, 20, 25 and 30 s.
        delay(5.seconds)
        // The event sets only homeScore to 1; every other MatchLiveEvent field keeps its
        // constructor default.
        liveMatch47minFirstHalfTestData.updateData(
            MatchLiveEvent(
                homeScore = 1
            )
        )
        delay(5.seconds)
        // At 10 s the away side moves to 1, giving 1–1 if updateData applies each score field as
        // given.
        liveMatch47minFirstHalfTestData.updateData(
            MatchLiveEvent(
                awayScore = 1
            )
        )
        delay(5.seconds)
        // At 15 s homeScore becomes 2.
        liveMatch47minFirstHalfTestData.updateData(
            MatchLiveEvent(
                homeScore = 2
            )
        )
        delay(5.seconds)
        // At 20 s awayScore becomes 2.
        liveMatch47minFirstHalfTestData.updateData(
            MatchLiveEvent(
                awayScore = 2
            )
        )
        delay(5.seconds)
        // Events at 25 s and 30 s carry only default values. How updateData treats such an event
        // lies in MatchStateFlow.
        liveMatch47minFirstHalfTestData.updateData(
            MatchLiveEvent(
            )
        )
        delay(5.seconds)
        liveMatch47minFirstHalfTestData.updateData(
            MatchLiveEvent(
            )
        )
    }

}
