/*
 * Wraps one string for HtmlSupportType; two instances with equal text compare equal.
 */
package nl.ralrara.htmlplotter.extensions

data class Header4Underline(
    private val _text: String
) : HtmlSupportType(_text)
