/*
 * Draws a match card for a native article: a thin blue bar down the left edge next to a light grey
 * panel that holds the match info view. A preview composable shows three match states. The card
 * takes the match as a provider lambda and passes that lambda, unchanged, to NewsMatchInfoView
 * along with the click callback. The preview builds three MatchStateFlow values from one test
 * fixture, overriding the status, date, score and timing fields. It renders each one with
 * NewsMatchWithOdds, then pushes live status events into the first one on a timer.
 */
package nl.vi.feature.articleDetail._native.ui.components.match.items

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import java.time.LocalDateTime
import java.time.ZonedDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.time.Duration.Companion.seconds
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.compose.news_detail.composable_views.component.matches_views.NewsMatchWithOdds
import nl.vi.compose.news_detail.composable_views.component.matches_views.component.NewsMatchInfoView
import nl.vi.compose.news_detail.composable_views.component.matches_views.testNewsMatchFixtureToday
import nl.vi.core.constant.padding_16
import nl.vi.extensions.asMatchWithStateFlow
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.model.match_v2.match_state_flow.match_live_event.MatchLiveEvent

/**
 * The match lambda is called once per composition here, but it is handed on uncalled, so
 * NewsMatchInfoView reads the match itself; the String the click callback receives comes from that
 * view.
 */
@Composable
fun NativeArticleMatchWithOdds(
    match: () -> MatchStateFlow,
    onItemClicked: (String) -> Unit
) {
    val matchFlow = match()
    println(matchFlow)
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(Modifier.fillMaxWidth()) {
            val (childRef, spacerRef) = createRefs()

            // The inner layout fills the outer width between parent start and end, and its height
            // comes from its content, the grey column.
            ConstraintLayout(
                modifier = Modifier.constrainAs(childRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(spacerRef.top)
                    width = Dimension.fillToConstraints
                },
            ) {
                val (boxRef, columnRef) = createRefs()
                // The bar has a fixed 3 dp width but no height of its own; linking its top and
                // bottom to the column and using fillToConstraints makes it exactly as tall as the
                // column, which is 112 dp with the info view below.
                Box(
                    modifier = Modifier
                        .width(3.dp)
                        .background(blue)
                        .constrainAs(boxRef) {
                            top.linkTo(columnRef.top)
                            start.linkTo(parent.start)
                            end.linkTo(columnRef.start)
                            bottom.linkTo(columnRef.bottom)
                            height = Dimension.fillToConstraints
                        })
                // Running from the bar's end to the parent end, the column takes the full width
                // less the 3 dp bar; in a 360 dp wide parent, for example, it is 357 dp wide.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .constrainAs(columnRef) {
                            top.linkTo(parent.top)
                            start.linkTo(boxRef.end)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints

                        }
                        .background(lightest_grey)
                ) {

                    // The provider lambda is passed rather than matchFlow; the modifier fixes the
                    // info view at 112 dp high and repeats the grey background.
                    NewsMatchInfoView(
                        match,
                        Modifier
                            .height(112.dp)
                            .fillMaxWidth()
                            .background(lightest_grey),
                        onItemClicked = onItemClicked
                    )

                }
            }

        }

    }
}

/**
 * Stacks three labelled cards built from testNewsMatchFixtureToday, and shows a Toast with the
 * match ID whenever a card is clicked.
 */
@Composable
fun TestNativeArticleMatchWithOdds() {
    val context = LocalContext.current
    val fixtureMatch = testNewsMatchFixtureToday.asMatchWithStateFlow()
    // This copy, shown under the played-state heading, uses status 2 and a date three hours back,
    // converted to epoch seconds with the zone offset in force now; at 15:00 local time, for
    // example, the date stands for 12:00 today.
    val playedMatch = testNewsMatchFixtureToday.asMatchWithStateFlow().copy(
        status = MutableStateFlow(2),
        date = LocalDateTime.now().minusHours(3).toEpochSecond(ZonedDateTime.now().offset)
    ).init()
    // This copy, shown under the playing-state heading, uses status 3, a date of now, a 0–0 score,
    // period 1 and a current stage that began four minutes earlier.
    val playingMatch: MatchStateFlow = testNewsMatchFixtureToday.asMatchWithStateFlow().copy(
        status = MutableStateFlow(3),
        date = LocalDateTime.now().toEpochSecond(ZonedDateTime.now().offset),
        homeScore = MutableStateFlow(0),
        awayScore = MutableStateFlow(0),
        periodId = 1,
        startOfCurrentStage = MutableStateFlow(LocalDateTime.now().minusMinutes(4).toEpochSecond(ZonedDateTime.now().offset))
    ).init()
    // Cards are spaced padding_16 apart, with the same padding on both sides and none at top or
    // bottom.
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).padding(horizontal = padding_16, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(padding_16)
    ) {

        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                "Match cell with odds in fixture state",
                textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth()
            )
            // The fixture card is the only one that the LaunchedEffect below later changes.
            NewsMatchWithOdds(
                match = { fixtureMatch },
                onItemClicked = { matchid ->
                    Toast.makeText(context, "match clicked with ID: $matchid", Toast.LENGTH_SHORT).show()
                }
            )
        }

        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "Match cell with odds in played state",
                textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth()
            )

            NewsMatchWithOdds(
                match = { playedMatch },
                onItemClicked = { matchid ->
                    Toast.makeText(context, "match clicked with ID: $matchid", Toast.LENGTH_SHORT).show()
                }
            )
        }


        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                "Match cell with odds in playing state",
                textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth()
            )
            NewsMatchWithOdds(
                match = { playingMatch },
                onItemClicked = { matchid ->
                    Toast.makeText(context, "match clicked with ID: $matchid", Toast.LENGTH_SHORT).show()
                }
            )
        }

    }


        // Pushes a few live events into the fixture match to preview state changes
        LaunchedEffect(Unit) {
            // Keyed on Unit, this runs once when the screen enters composition and is cancelled if
            // it leaves; the three updates land at about 10, 14 and 18 seconds.
            delay(10.seconds)
            // Status goes to 3, then 1, then back to 3; the value 3 is the same one the playing
            // card uses above.
            fixtureMatch.updateData(matchLiveEvent = MatchLiveEvent(status = 3))
            delay(4.seconds)
            fixtureMatch.updateData(matchLiveEvent = MatchLiveEvent(status = 1))
            delay(4.seconds)
            fixtureMatch.updateData(matchLiveEvent = MatchLiveEvent(status = 3))
        }

}
