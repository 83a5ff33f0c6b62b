/*
 * Draws a small centered dot marker: a full-width box centers a 16dp canvas, on which a thin
 * outlined ring and a smaller filled disc are painted in the given color, white by default.
 */
package nl.vi.compose.custom_views

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

@Composable
fun NewsGridDot(
    lineColor: Color = Color.White
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Both circles default to the canvas center; their radii are raw pixels while the canvas
        // size and stroke width are dp, so how the circles relate to the 16dp area depends on
        // screen density.
        Canvas(
            modifier = Modifier.size(16.dp),
            onDraw = {
                // Outer circle (border)
                drawCircle(
                    lineColor,
                    radius = 28f,
                    style =
                        Stroke(
                            width = 1.dp.toPx()
                        )
                )
                // Inner dot (fill)
                drawCircle(
                    lineColor,
                    radius = 16f,
                )
            }
        )
    }
}
