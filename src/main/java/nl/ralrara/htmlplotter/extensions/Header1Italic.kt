/*
 * Italic first-level heading text, passed through to the HtmlSupportType base.
 */
package nl.ralrara.htmlplotter.extensions

data class Header1Italic(
    private val _text: String
) : HtmlSupportType(_text = _text)
