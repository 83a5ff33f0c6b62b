/*
 * Pairs a text string with a link string; equality compares both.
 */
package nl.ralrara.htmlplotter.model

data class RawHyperlink(
    val text: String,
    val link: String,
)
