/*
 * Data class wrapping one string, handed straight to HtmlSupportType's constructor.
 */
package nl.ralrara.htmlplotter.extensions

data class Header5Italic(
    private val _text: String
) : HtmlSupportType(_text)
