/*
 * Bold text holder that passes its text to the HtmlSupportType base.
 */
package nl.ralrara.htmlplotter.extensions

data class Bold(
    private val _text: String
) : HtmlSupportType(_text = _text)
