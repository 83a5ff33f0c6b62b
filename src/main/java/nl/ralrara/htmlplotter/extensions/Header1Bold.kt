/*
 * Bold first-level heading text. Data class equality compares only this text.
 */
package nl.ralrara.htmlplotter.extensions

data class Header1Bold(
    private val _text: String
) : HtmlSupportType(_text = _text)
