/*
 * Shows a team's name in a 92.dp wide, clickable slot that a parent ConstraintLayout places by
 * layoutID. The full name and the short name sit on top of each other in one centered Box. The
 * caller switches between them through two separate alpha values, so both texts always stay laid
 * out and only their opacity changes.
 */
package nl.vi.feature.stats.match.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.layoutId

import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16

/**
 * textAlpha and reverseAlpha are applied independently and nothing here links them; for example,
 * 1f and 0f shows only the full name, and 0f and 1f shows only the short name.
 */
@Composable
fun MatchDetailTeamNameComponent(
    name: String,
    shortName: String,
    layoutID: String,
    textAlpha: Float,
    reverseAlpha: Float,
    onItemClicked: () -> Unit
) {
    // The fixed width limits both texts, so long names wrap or end in an ellipsis. A null
    // indication gives clicks no ripple, and remember keeps one interaction source across
    // recompositions.
    Box(
        modifier = Modifier
            .width(92.dp)
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() }
            ) { onItemClicked() }
            .layoutId(layoutID),
        contentAlignment = Alignment.Center
    ) {
        // The full name may wrap to two lines before it is cut with an ellipsis.
        Text(
            text = name,
            modifier = Modifier.alpha(textAlpha),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = openSansRegular_16
        )
        // The short name is limited to one line and takes the same centered spot as the full name.
        Text(
            text = shortName,
            modifier = Modifier.alpha(reverseAlpha),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = openSansRegular_16
        )
    }
}
