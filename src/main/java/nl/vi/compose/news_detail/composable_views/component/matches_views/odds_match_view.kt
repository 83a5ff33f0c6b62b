/*
 * Draws a news-detail match card: a 3 dp blue vertical bar on the left whose height follows a
 * light grey content column holding NewsMatchInfoView. NewsMatchWithOdds lays this out with nested
 * ConstraintLayouts and passes the match provider and click callback straight through to
 * NewsMatchInfoView without reading them itself. TestNewsMatchWithOdds stacks three such cards
 * built from testNewsMatchFixtureToday with different status, score and time fields. It shows a
 * Toast on click, then pushes timed status updates into the first card's match.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views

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
import nl.vi.compose.news_detail.composable_views.component.matches_views.component.NewsMatchInfoView
import nl.vi.core.constant.padding_16
import nl.vi.extensions.asMatchWithStateFlow
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.model.match_v2.match_state_flow.match_live_event.MatchLiveEvent

/**
 * Function to show view of match data (used in news detail screen).
 * It shows the match info next to a coloured line at its start.
 *
 * @param match Provider of the match data and its updates
 * @param onItemClicked Call on match clicked with its ID
 */
@Composable
fun NewsMatchWithOdds(match: () -> MatchStateFlow, onItemClicked: (newsID: String) -> Unit) {
    // The outer column fills the available width, places the card at the top start, and holds only
    // the constraint layout below.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(Modifier.fillMaxWidth()) {
            val (matchCard, bottom_spacer) = createRefs()
            // The card spans the parent's full width through fillToConstraints between its start
            // and end links, so it stretches instead of wrapping its content.
            ConstraintLayout(
                Modifier.constrainAs(matchCard) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(bottom_spacer.top)
                    start.linkTo(parent.start)
                    width = Dimension.fillToConstraints
                }
            ) {
                val (line, content) = createRefs()
                // The bar has no height of its own; fillToConstraints between the content's top
                // and bottom makes it exactly as tall as the content column, which here is 112 dp
                // from the info view.
                Box(
                    modifier = Modifier
                        .width(3.dp)
                        .background(blue)
                        .constrainAs(line) {
                            top.linkTo(content.top)
                            start.linkTo(parent.start)
                            bottom.linkTo(content.bottom)
                            end.linkTo(content.start)
                            height = Dimension.fillToConstraints
                        }
                )
                // Content begins where the bar ends and fills to the parent end, so its width is
                // the card width minus 3 dp; wrapContentHeight lets the info view's fixed height
                // decide how tall the card and bar become.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .constrainAs(content) {
                            top.linkTo(parent.top)
                            start.linkTo(line.end)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                        }
                        .background(lightest_grey)
                ) {
                    // The match provider and click callback are forwarded unchanged; the info view
                    // gets a modifier that fixes its height at 112 dp and repeats the grey
                    // background.
                    NewsMatchInfoView(
                        match,
                        Modifier
                            .height(112.dp)
                            .fillMaxWidth()
                            .background(lightest_grey),
                        onItemClicked
                    )
                }
            }
        }
    }
}

/**
 * Screen showing the card in three match situations; each card's click handler shows a short Toast
 * with the ID it receives.
 */
@Composable
fun TestNewsMatchWithOdds() {
    // Context is read once from the composition and captured by all three Toast callbacks.
    val context = LocalContext.current
    
    // The first match keeps the converted fixture data with no fields overridden, and it is the
    // only match the effect at the end updates.
    val fixtureMatchTestData = testNewsMatchFixtureToday.asMatchWithStateFlow()
    
    // Match that started three hours ago
    val playedMatch = testNewsMatchFixtureToday.asMatchWithStateFlow().copy(
        status = MutableStateFlow(2),
        date = LocalDateTime.now().minusHours(3).toEpochSecond(ZonedDateTime.now().offset)
    ).init()
    
    // Match that is being played
    val playingMatch = testNewsMatchFixtureToday.asMatchWithStateFlow().copy(
        status = MutableStateFlow(3),
        homeScore = MutableStateFlow(0),
        awayScore = MutableStateFlow(0),
        date = LocalDateTime.now().toEpochSecond(ZonedDateTime.now().offset),
        startOfCurrentStage = MutableStateFlow(LocalDateTime.now().minusMinutes(4).toEpochSecond(ZonedDateTime.now().offset))
    ).init()
    
    // Timestamps above are epoch seconds from the local clock and current zone offset; with now at
    // epoch T, the played match's date is T minus 10800, and the playing match's date is T with a
    // stage start of T minus 240.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(horizontal = padding_16),
        verticalArrangement = Arrangement.spacedBy(padding_16),
        horizontalAlignment = Alignment.Start
    ) {
        
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each section pairs a centred label with one card; the three sections differ only in
            // label and match.
            Text(text = "Match cell with odds in fixture state", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
            NewsMatchWithOdds(
                match = { fixtureMatchTestData },
                onItemClicked = { Toast.makeText(context, "match clicked with ID: $it", Toast.LENGTH_SHORT).show() }
            )
        }
        
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "Match cell with odds in played state", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
            NewsMatchWithOdds(
                match = { playedMatch },
                onItemClicked = { Toast.makeText(context, "match clicked with ID: $it", Toast.LENGTH_SHORT).show() }
            )
        }
        
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "Match cell with odds in playing state", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
            NewsMatchWithOdds(
                match = { playingMatch },
                onItemClicked = { Toast.makeText(context, "match clicked with ID: $it", Toast.LENGTH_SHORT).show() }
            )
        }
    }
    
    // Simulate live status updates of the fixture match
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect starts once when first composed and is cancelled when this
        // composable leaves; after 10 s the fixture match gets status 3, the value the playing
        // match starts with.
        delay(10.seconds)
        fixtureMatchTestData.updateData(MatchLiveEvent(status = 3))
        delay(4.seconds)
        // Updates land at 10, 14 and 18 seconds, moving the status from 3 to 1 and back to 3; each
        // MatchLiveEvent is built with only a status argument.
        fixtureMatchTestData.updateData(MatchLiveEvent(status = 1))
        delay(4.seconds)
        fixtureMatchTestData.updateData(MatchLiveEvent(status = 3))
    }
}
