/*
 * Converts a Compose TextStyle into a SpanStyle with its color, size, weight, style and family,
 * optionally adding a decoration, and recolors a style by copying it.
 */
package nl.vi.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

fun TextStyle.asSpanStyle(): SpanStyle {
    return SpanStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily
    )
}

/**
 * A call with no argument picks the parameterless overload above, so this one runs only when a
 * decoration, or null, is passed.
 */
fun TextStyle.asSpanStyle(
    textDecoration: TextDecoration? = null
): SpanStyle {
    return SpanStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        textDecoration = textDecoration
    )
}

fun TextStyle.color(color: Color): TextStyle {
    return this.copy(
        color = color
    )
}
