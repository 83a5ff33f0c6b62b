/*
 * Hyperlink label and target; equality compares the untrimmed label and link.
 */
package nl.ralrara.htmlplotter.extensions

data class Hyperlink(
    private val _text: String,
    val link: String,
) : HtmlSupportType(_text)
