/*
 * Holds one text; equality and hashCode depend on that text alone.
 */
package nl.ralrara.htmlplotter.extensions

data class Header5Bold(
    private val _text: String
) : HtmlSupportType(_text)
