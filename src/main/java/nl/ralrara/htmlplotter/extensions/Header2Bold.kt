/*
 * Holds one text; equality and hashCode depend on that text alone.
 */
package nl.ralrara.htmlplotter.extensions

data class Header2Bold(
    private val _text: String
) : HtmlSupportType(_text)
