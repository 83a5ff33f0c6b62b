/*
 * Data class holding one text, passed unchanged to HtmlSupportType's constructor.
 */
package nl.ralrara.htmlplotter.extensions

data class Header1Underline(
    private val _text: String
) : HtmlSupportType(_text)
