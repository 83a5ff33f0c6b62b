/*
 * Shows the abbreviated "postponed" match state as bold 22 text in black_alt, laid out like the
 * cancelled element. Only the string resource differs, so a style change made to one is not picked
 * up by the other.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.match_status_element

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import nl.vi.R
import nl.vi.compose.custom_colors.black_alt
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_22

@Composable
fun MatchPostponedElement(modifier: Modifier = Modifier) {
    val text = stringResource(R.string.match_states_postponed_abbreviation_label)
    Text(
        text = text,
        modifier = modifier,
        color = black_alt,
        style = openSansBold_22
    )
}
