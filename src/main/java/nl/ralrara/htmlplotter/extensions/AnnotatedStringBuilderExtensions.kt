/*
 * Extension that adds a single plain space to an AnnotatedString being built.
 */
package nl.ralrara.htmlplotter.extensions

import androidx.compose.ui.text.AnnotatedString

fun AnnotatedString.Builder.appendSpace() {
    append(" ")
}
