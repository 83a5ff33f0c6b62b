/*
 * Bold-underline text holder that forwards its text to the HtmlSupportType base.
 */
package nl.ralrara.htmlplotter.extensions

data class BoldUnderline(
    private val _text: String
) : HtmlSupportType(_text = _text)
