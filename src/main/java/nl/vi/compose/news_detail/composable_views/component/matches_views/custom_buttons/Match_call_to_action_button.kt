/*
 * Shows a match call-to-action button by passing the caller's colour, border and modifier settings
 * to CallToActionButton, with a fixed title and an empty click handler. The match is only written
 * to standard output with println on each composition.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views.custom_buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.news_detail.composable_views.component.matches_views.element.CallToActionButton
import nl.vi.core.constant.padding_3
import nl.vi.model.match_v2.Match

@Composable
fun MatchCallToActionButton(
    match: Match,
    buttonColor: Color = blue,
    borderColor: Color = Color.White,
    borderWidth: Dp = padding_3,
    modifier: Modifier = Modifier
) {
    println(match)
    // Taps do nothing because onItemClicked is an empty lambda, and the label does not depend on
    // the match.
    CallToActionButton(
        title = "Call to action",
        modifier = modifier,
        buttonColor = buttonColor,
        borderColor = borderColor,
        borderWidth = borderWidth,
        onItemClicked = {}
    )
}
