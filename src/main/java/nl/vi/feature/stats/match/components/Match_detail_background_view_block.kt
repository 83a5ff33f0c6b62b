/*
 * Draws an empty, full-width block filled with one color and tagged with a layout id so a
 * constraint-based parent can place it.
 */
package nl.vi.feature.stats.match.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.layoutId

@Composable
fun MatchDetailBackgroundBlock(
    backgroundColor : Color,
    layoutID: String
){

    // With no children, its height comes only from the constraints the parent sets for this id.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .layoutId(layoutID),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

    }
}
