/*
 * Draws a clickable match row: a thin blue vertical bar on the left and a light grey match-info
 * panel filling the rest, placed side by side with ConstraintLayout. A click anywhere on the row
 * sends the match id to onItemClicked, and the same callback is also handed to NewsMatchInfoView.
 * The preview builds three sample matches from testNewsMatchPlayed with different status values
 * and times, and shows each one under a text label. Clicking a sample shows a toast with its id.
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
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import java.time.LocalDateTime
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.compose.news_detail.composable_views.component.matches_views.NewsGenericMatchView
import nl.vi.compose.news_detail.composable_views.component.matches_views.testNewsMatchPlayed
import nl.vi.compose.news_detail.composable_views.component.matches_views.component.NewsMatchInfoView
import nl.vi.core.constant.padding_16
import nl.vi.extensions.asMatchWithStateFlow
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

/**
 * The match is passed as a lambda rather than a value. It is only called inside the click handler,
 * so the id reported is the one the lambda returns at click time, not at composition time.
 */
@Composable
fun NativeArticleGenericMatchView(
    match: () -> MatchStateFlow,
    onItemClicked: (matchId: String) -> Unit
) {
    // The click modifier sits on the ConstraintLayout itself, so the bar and the panel together
    // form one tap target.
    val modifier = Modifier
        .fillMaxWidth()
        .clickableWithBlueRipple { onItemClicked(match().id) }

    ConstraintLayout(
        modifier = modifier,
    ) {
        val (line, info, stats) = createRefs()
        /** Vertical Line */
        Box(
            modifier = Modifier
                .width(3.dp)
                .background(blue)
                .constrainAs(line) {
                    // The bar and the panel link to each other's edges, which chains them
                    // horizontally. The bar's height stretches between the parent's top and
                    // bottom, so it matches the row height set by the panel's fixed 98dp.
                    start.linkTo(parent.start)
                    end.linkTo(info.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                }
        )

        /** Match info container */
        NewsMatchInfoView(
            match = match,
            modifier = Modifier
                .height(98.dp)
                .fillMaxWidth()
                .background(lightest_grey)
                .constrainAs(info) {
                    // Setting width to fillToConstraints replaces the fillMaxWidth width. The
                    // panel takes only the space between the bar's end and the parent's end. For
                    // example, a 360dp-wide row gives the panel 357dp after the 3dp bar.
                    start.linkTo(line.end)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                },
            onItemClicked = onItemClicked
        )
    }
}

@Composable
@Preview
fun TestNativeArticleGenericMatchView() {
    // The context is captured here so the click callbacks below can show a Toast.
    val app = LocalContext.current

    // played
    val match = testNewsMatchPlayed.asMatchWithStateFlow().copy(
        status = MutableStateFlow(2),
        date = LocalDateTime.now().minusHours(3).toEpochSecond(ZonedDateTime.now().offset)
    ).init()

    // fixture
    val matchFixture = testNewsMatchPlayed.asMatchWithStateFlow().copy(
        status = MutableStateFlow(1),
        date = LocalDateTime.now().plusHours(3).toEpochSecond(ZonedDateTime.now().offset)
    ).init()


    // playing
    val matchPlayingWithScoreboard = testNewsMatchPlayed.asMatchWithStateFlow().copy(
        status = MutableStateFlow(3),
        date = LocalDateTime.now().toEpochSecond(ZonedDateTime.now().offset),
        homeScore = MutableStateFlow(0),
        awayScore = MutableStateFlow(0),
        startOfCurrentStage = MutableStateFlow(
            LocalDateTime.now().minusMinutes(4).toEpochSecond(ZonedDateTime.now().offset)
        )
    ).init()

    // Each labelled sample sits in its own inner column, and the outer column keeps padding_16
    // between them.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(padding_16),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "Generic match cell in played state")
            NativeArticleGenericMatchView(
                match = { match },
                onItemClicked = { matchId ->
                    Toast.makeText(app, "match clicked with ID: $matchId", Toast.LENGTH_SHORT).show()
                }
            )
        }
        // This sample's date is three hours ahead. It is converted to epoch seconds using the
        // current zone offset, the same way as the other two samples.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "Generic match cell in fixture state")
            NativeArticleGenericMatchView(
                match = { matchFixture },
                onItemClicked = { matchId ->
                    Toast.makeText(app, "match clicked with ID: $matchId", Toast.LENGTH_SHORT).show()
                }
            )
        }
        // This sample's scores start at 0 and its current stage began four minutes before the
        // preview was built, so the values depend on when the preview runs.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "Generic match cell in playing state")
            NativeArticleGenericMatchView(
                match = { matchPlayingWithScoreboard },
                onItemClicked = { matchId ->
                    Toast.makeText(app, "match clicked with ID: $matchId", Toast.LENGTH_SHORT).show()
                }
            )
        }
    }
}
