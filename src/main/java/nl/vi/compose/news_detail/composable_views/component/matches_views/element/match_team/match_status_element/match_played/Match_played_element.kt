/*
 * Composes the played-match block: the score from MatchScoreElement above a centred grey date line
 * built by MatchPlayedDateFormatterDelegate. The match lambda is called once here for the date and
 * is passed unchanged to the score element. The date line's three parts are joined with single
 * spaces. isTablet decides both how long those parts are, inside the delegate, and which text
 * composable shows them.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.match_status_element.match_played

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import nl.vi.compose.custom_colors.warm_gray
import nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.MatchScoreElement
import nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.match_status_element.MatchTimeResult
import nl.vi.compose.text.AutoResizedText
import nl.vi.compose.util.isTablet
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

@Composable
fun MatchPlayedElement(
    modifier: Modifier = Modifier,
    match: () -> MatchStateFlow
) {
    // This is a delegated local, so each mention of matchPlayedDateFormatter calls getValue again,
    // and the delegate itself is rebuilt on each run of this function.
    val matchPlayedDateFormatter by MatchPlayedDateFormatterDelegate(match().date)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(padding_8),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MatchScoreElement(match = match)
        if (matchPlayedDateFormatter is MatchTimeResult.DayOfWeekDayMonth) {
            // Kotlin cannot smart-cast a delegated local after the is check, so the value is cast
            // explicitly, which reads the delegate a second time.
            val timeResult = (matchPlayedDateFormatter as MatchTimeResult.DayOfWeekDayMonth)
            if (isTablet()) {
                AutoResizedText(
                    text = "${timeResult.dayOfWeek} ${timeResult.day} ${timeResult.month}",
                    style = openSansRegular_16,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    color = warm_gray
                )
            } else {
                // On phones the line is capped at 80 dp wide and may wrap onto a second line.
                Text(
                    text = "${timeResult.dayOfWeek} ${timeResult.day} ${timeResult.month}",
                    style = openSansRegular_16,
                    textAlign = TextAlign.Center,
                    color = warm_gray,
                    maxLines = 2,
                    modifier = Modifier.widthIn(max = 80.dp)
                )
            }
        }
    }
}
