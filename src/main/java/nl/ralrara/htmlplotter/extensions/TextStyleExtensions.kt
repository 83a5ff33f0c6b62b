/*
 * Copies colour, size, weight, style and family from a TextStyle into a SpanStyle, dropping the
 * other TextStyle fields.
 */
package nl.ralrara.htmlplotter.extensions

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

/**
 * A call with no argument resolves here because Kotlin prefers the overload that needs no
 * defaults, so the style's own decoration is copied.
 */
fun TextStyle.asSpanStyle(): SpanStyle {
    return SpanStyle(
        color = this.color,
        fontSize = this.fontSize,
        fontWeight = this.fontWeight,
        fontStyle = this.fontStyle,
        fontFamily = this.fontFamily,
        textDecoration = this.textDecoration,
    )
}

// overloading method(s) to inject optional custom text-decoration
// will ignore `TextStyle.textDecoration`
fun TextStyle.asSpanStyle(textDecoration: TextDecoration? = null): SpanStyle {
    // Passing null clears any decoration that the style had.
    return SpanStyle(
        color = this.color,
        fontSize = this.fontSize,
        fontWeight = this.fontWeight,
        fontStyle = this.fontStyle,
        fontFamily = this.fontFamily,
        textDecoration = textDecoration,
    )
}
