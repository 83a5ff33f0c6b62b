/*
 * Wraps caller-supplied content in a white, full-height box tagged with a layout id for a
 * constraint-based parent.
 */
package nl.vi.feature.stats.match.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.layoutId

@Composable
fun MatchDetailContentBlock(
    layoutID: String,
    content: @Composable () -> Unit
){
    Box(
        modifier = Modifier
            .layoutId(layoutID)
            .background(Color.White)
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart
    ){
        // Content sits at the top start; the white fill shows wherever it doesn't cover.
        content()
    }
}
