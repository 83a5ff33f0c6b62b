/*
 * Data class that carries a single text string into HtmlSupportType.
 */
package nl.ralrara.htmlplotter.extensions

data class Header2(
    private val _text: String
) : HtmlSupportType(_text)
