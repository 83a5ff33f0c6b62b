/*
 * Pairs text with an isEntity flag; equality compares both fields.
 */
package nl.ralrara.htmlplotter.model

data class ParsedValue(
    val text: String,
    val isEntity: Boolean,
)
