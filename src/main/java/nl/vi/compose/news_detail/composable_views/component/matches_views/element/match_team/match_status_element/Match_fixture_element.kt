/*
 * Shows the time and weekday of a match fixture in a centred column. A property delegate turns the
 * match's epoch date into a MatchTimeResult with the help of the app resources. Only a DateTime
 * result draws anything: its time in bold above its day of week in gray. Any other result leaves
 * the column empty. A preview builds match states at several offsets from now so that the layouts
 * can be compared side by side.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.match_status_element

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDateTime
import java.time.ZonedDateTime
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.match_status_element.match_fixture.MatchFixtureDateFormatterDelegate
import nl.vi.core.constant.padding_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_22
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

/**
 * The caller's modifier sizes the column and its content is centred on both axes, so with
 * wrapContentWidth the element only takes the width of its two texts.
 */
@Composable
fun MatchStatusFixtureElement(
    modifier: Modifier,
    matchStateFlow: MatchStateFlow
) {
    // Reading matchDateTime calls the delegate's getValue. The resources come from
    // LocalContext.current, which can only be read inside a composable.
    val matchDateTime by MatchFixtureDateFormatterDelegate(
        matchStateFlow.date,
        LocalContext.current.resources
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Delegated locals can't be smart cast, so the value is cast explicitly
        if (matchDateTime is MatchTimeResult.DateTime) {
            val dateTime = matchDateTime as MatchTimeResult.DateTime
            // The time is the main line, in bold at size 22.
            Text(
                text = dateTime.time,
                style = openSansBold_22,
                color = black_alt
            )
            // The day of week sits under the time, in a smaller regular gray style.
            Text(
                text = dateTime.dayOfWeek,
                style = openSansRegular_16,
                color = warm_gray
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun TestMatchStatusFixtureElement() {
    // Each date is the local wall-clock time plus some days, turned into epoch seconds with the
    // zone's current offset. For example, now plus one day at offset +02:00 gives the epoch second
    // of that moment tomorrow. What the preview shows therefore depends on when it is rendered.
    val todayMatchFixture = MatchStateFlow(
        date = LocalDateTime.now().toEpochSecond(ZonedDateTime.now().offset)
    )
    val tomorrowMatchFixture = MatchStateFlow(
        date = LocalDateTime.now().plusDays(1).toEpochSecond(ZonedDateTime.now().offset)
    )
    val duringWeekMatchFixture = MatchStateFlow(
        date = LocalDateTime.now().plusDays(2).toEpochSecond(ZonedDateTime.now().offset)
    )
    val outsideOfWeekFixture = MatchStateFlow(
        date = LocalDateTime.now().plusDays(5).toEpochSecond(ZonedDateTime.now().offset)
    )
    // The outer column stacks the labelled cases with padding_16 between them.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(padding_16)
    ) {
        // Each case puts a caption above its element, and both are centred.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "Fixture match today layout")
            MatchStatusFixtureElement(
                modifier = Modifier
                    .wrapContentWidth(),
                matchStateFlow = todayMatchFixture)
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "Fixture match tomorrow layout")
            MatchStatusFixtureElement(
                modifier = Modifier
                    .wrapContentWidth(),
                matchStateFlow = tomorrowMatchFixture
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "Fixture match 2 days from now layout")
            MatchStatusFixtureElement(
                modifier = Modifier
                    .wrapContentWidth(),
                matchStateFlow = duringWeekMatchFixture
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "Fixture match 3 days from now layout")
            MatchStatusFixtureElement(
                modifier = Modifier
                    .wrapContentWidth(),
                matchStateFlow = outsideOfWeekFixture
            )
        }
    }
}
