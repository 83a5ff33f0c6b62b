/*
 * Holds one text; equality and hashCode depend on that text alone.
 */
package nl.ralrara.htmlplotter.extensions

data class Header3Underline(
    private val _text: String
) : HtmlSupportType(_text)
