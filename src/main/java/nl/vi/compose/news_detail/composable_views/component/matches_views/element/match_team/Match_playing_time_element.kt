/*
 * Shows the live time line for a match, chosen by the current period. It collects the minute and
 * the period as two lifecycle-aware states. Break periods show an upper-cased rest label. Playing
 * halves, including extra time, show a clock icon and the minute. Penalties show an upper-cased
 * penalty label. Any other period leaves the row empty. All text is warm gray, 24dp high, and uses
 * the same font style.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import nl.vi.R
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.model.match_v2.match_state_flow.match_period.MatchStage

@Composable
fun MatchPlayingTimeElement(match: () -> MatchStateFlow) {
    // Each flow is collected separately, so a change to either the minute or the period recomposes
    // the row.
    val matchTime = match().minute.collectAsStateWithLifecycle()
    val matchStage = match().matchPeriod.collectAsStateWithLifecycle()
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // In a comma-separated when branch, `is` applies only to the first condition; the later
        // ones are compared by equality.
        when (matchStage.value) {
            is MatchStage.FirstBreak,
            MatchStage.SecondBreak,
            MatchStage.ThirdBreak,
            MatchStage.ForthBreak,
            -> {
                // uppercase() without a locale uses the invariant locale, so the result does not
                // depend on the device language.
                Text(
                    stringResource(id = R.string.rest_label).uppercase(),
                    modifier = Modifier.height(24.dp),
                    color = colorResource(id = R.color.warm_gray),
                    textAlign = TextAlign.Center,
                    style = openSansRegular_16
                )
            }
            is MatchStage.FirstHalf,
            MatchStage.SecondHalf,
            MatchStage.FirstExtraHalf,
            MatchStage.SecondExtraHalf,
            -> {
                // This description is a fixed English string, not a string resource.
                Image(
                    painter = painterResource(id = R.drawable.duration_icon),
                    contentDescription = "Live match time",
                    modifier = Modifier.size(24.dp)
                )
                // Every apostrophe is removed and a single one is put in front, so "45'" becomes
                // "'45" and "90+3'" becomes "'90+3".
                Text(
                    "'${matchTime.value.replace("'", "")}",
                    modifier = Modifier.height(24.dp),
                    color = colorResource(id = R.color.warm_gray),
                    textAlign = TextAlign.Center,
                    style = openSansRegular_16
                )
            }
            is MatchStage.Penalties -> {
                // Only the label is shown during penalties; the minute is ignored.
                Text(
                    stringResource(id = R.string.penalty_phase_time_label).uppercase(),
                    modifier = Modifier.height(24.dp),
                    color = colorResource(id = R.color.warm_gray),
                    textAlign = TextAlign.Center,
                    style = openSansRegular_16
                )
            }
            else -> {}
        }
    }
}
