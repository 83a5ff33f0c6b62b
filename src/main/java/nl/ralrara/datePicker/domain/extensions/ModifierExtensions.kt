/*
 * Adds a click handler that shows an unbounded ripple in the given color. composed lets each use
 * remember its own interaction source, so it survives recomposition. An unspecified radius leaves
 * the ripple size to the ripple's default.
 */
package nl.ralrara.datePicker.domain.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal fun Modifier.clickableWithRipple(
    indicatorColor: Color,
    radius : Dp = Dp.Unspecified,
    onClick: () -> Unit,
): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = ripple(
            bounded = false,
            radius = radius,
            color = indicatorColor
        ),
        onClick = onClick
    )
}
