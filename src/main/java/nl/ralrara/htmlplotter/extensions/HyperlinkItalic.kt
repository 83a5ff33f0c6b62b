/*
 * Italic hyperlink variant; equality compares the untrimmed label and link.
 */
package nl.ralrara.htmlplotter.extensions

data class HyperlinkItalic(
    private val _text: String,
    val link: String,
) : HtmlSupportType(_text)
