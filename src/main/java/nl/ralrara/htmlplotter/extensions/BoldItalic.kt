/*
 * Bold-italic text holder. Data class equality compares only this text.
 */
package nl.ralrara.htmlplotter.extensions

data class BoldItalic(
    private val _text: String
) : HtmlSupportType(_text = _text)
