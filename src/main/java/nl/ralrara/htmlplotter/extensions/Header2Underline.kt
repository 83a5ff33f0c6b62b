/*
 * Carries a single text into HtmlSupportType; copies share that same text.
 */
package nl.ralrara.htmlplotter.extensions

data class Header2Underline(
    private val _text: String
) : HtmlSupportType(_text)
