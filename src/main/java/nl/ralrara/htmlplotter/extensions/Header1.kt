/*
 * First-level heading text holder that forwards its text to the base.
 */
package nl.ralrara.htmlplotter.extensions

data class Header1(
    private val _text: String
) : HtmlSupportType(_text = _text)
