/*
 * Data class that carries a single text string into HtmlSupportType.
 */
package nl.ralrara.htmlplotter.extensions

data class Header6Italic(
    private val _text: String
) : HtmlSupportType(_text)
