/*
 * Shows the label for a discontinued match as one bold text in the black_alt colour, passing the
 * caller's modifier straight to that Text.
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
fun MatchSuspendedElement(
    modifier: Modifier = Modifier
) {
    Text(
        text = stringResource(id = R.string.match_states_discontinued_abbreviation_label),
        modifier = modifier,
        color = black_alt,
        style = openSansBold_22
    )
}
