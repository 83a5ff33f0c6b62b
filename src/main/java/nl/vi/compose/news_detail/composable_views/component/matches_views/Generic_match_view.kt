package nl.vi.compose.news_detail.composable_views.component.matches_views

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import java.time.LocalDateTime
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import nl.vi.R
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.compose.news_detail.composable_views.component.matches_views.component.NewsMatchInfoView
import nl.vi.core.constant.padding_16
import nl.vi.extensions.asMatchWithStateFlow
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

@Composable
fun NewsGenericMatchView(match: () -> MatchStateFlow, onItemClicked: (id: String) -> Unit) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = true,
                    color = colorResource(R.color.selector_blue_15)
                )
            ) {
                onItemClicked(match().id)
            }
    ) {
        val (cellLine, matchContent, bottomSpacer) = createRefs()

        Box(
            modifier = Modifier
                .width(3.dp)
                .background(blue)
                .constrainAs(cellLine) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(matchContent.start)
                    height = Dimension.fillToConstraints
                }
        )

        NewsMatchInfoView(
            match = match,
            modifier = Modifier
                .height(98.dp)
                .fillMaxWidth()
                .background(lightest_grey)
                .constrainAs(matchContent) {
                    top.linkTo(parent.top)
                    start.linkTo(cellLine.end)
                    end.linkTo(parent.end)
                    bottom.linkTo(bottomSpacer.top)
                    width = Dimension.fillToConstraints
                },
            onItemClicked = onItemClicked
        )
    }
}

@Composable
fun TestNewsGenericMatchView() {
    val context = LocalContext.current

    val playedMatch = testNewsMatchPlayed.asMatchWithStateFlow().copy(
        date = LocalDateTime.now().minusHours(3).toEpochSecond(ZonedDateTime.now().offset),
        status = MutableStateFlow(2)
    ).init()

    val fixtureMatch = testNewsMatchPlayed.asMatchWithStateFlow().copy(
        date = LocalDateTime.now().plusHours(3).toEpochSecond(ZonedDateTime.now().offset),
        status = MutableStateFlow(1)
    ).init()

    val liveMatch = testNewsMatchPlayed.asMatchWithStateFlow().copy(
        date = LocalDateTime.now().toEpochSecond(ZonedDateTime.now().offset),
        status = MutableStateFlow(3),

        homeScore = MutableStateFlow(0),
        awayScore = MutableStateFlow(0),

        startOfCurrentStage = MutableStateFlow(
            LocalDateTime.now().minusMinutes(4).toEpochSecond(ZonedDateTime.now().offset)
        )
    ).init()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(padding_16)
    ) {
        Column {
            Text(text = "Generic match cell in played state")
            NewsGenericMatchView(
                match = { playedMatch },
                onItemClicked = {
                    Toast.makeText(context, "match clicked with ID: $it", Toast.LENGTH_SHORT).show()
                }
            )
        }

        Column {
            Text(text = "Generic match cell in fixture state")
            NewsGenericMatchView(
                match = { fixtureMatch },
                onItemClicked = {
                    Toast.makeText(context, "match clicked with ID: $it", Toast.LENGTH_SHORT).show()
                }
            )
        }

        Column {
            Text(text = "Generic match cell in playing state")
            NewsGenericMatchView(
                match = { liveMatch },
                onItemClicked = {
                    Toast.makeText(context, "match clicked with ID: $it", Toast.LENGTH_SHORT).show()
                }
            )
        }
    }
}
