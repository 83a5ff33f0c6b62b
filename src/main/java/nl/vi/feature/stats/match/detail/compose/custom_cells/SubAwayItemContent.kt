/*
 * Draws the away-side row of a substitution event: the outgoing player's name on one right-aligned
 * line, ended with an ellipsis, placed just left of a 25dp box holding the sub-out icon at the
 * parent's end. Each invoke resets the given ConstraintLayoutScope, makes two refs, lays out both
 * items, then calls onHelpersChanged only if the scope's helpersHashCode moved during that pass.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import nl.vi.R
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.substitutionOutName
import nl.vi.model.match_v2.event.Event

internal class SubAwayItemContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val event: Event,
) {
    @Composable
    operator fun invoke() {
        // Helpers changing during layout require the constraint set to be rebuilt
        val helpersHashCode = scope.helpersHashCode
        // Clearing the scope first lets createRefs hand out refs afresh on each recomposition
        // rather than piling up more.
        scope.reset()
        with(scope) {
            val references = scope.createRefs()
            // The first ref is the name text, the second the icon box.
            val id = references.component1()
            val id2 = references.component2()
            Text(
                text = event.substitutionOutName(),
                maxLines = 1,
                fontSize = TextUnit.Unspecified,
                color = warm_gray,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                style = openSansRegular_14,
                modifier = Modifier.constrainAs(id) {
                    // With only its end linked, the text grows leftwards from the icon and has no
                    // start bound.
                    end.linkTo(id2.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            )
            Box(
                modifier = Modifier.size(25.dp).constrainAs(id2) {
                    end.linkTo(parent.end)
                    // The box follows the text's top and bottom, and the text is centred on the
                    // parent.
                    top.linkTo(id.top)
                    bottom.linkTo(id.bottom)
                },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.icn_matchevent_sub_out),
                    contentDescription = "sub out"
                )
            }
        }
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
