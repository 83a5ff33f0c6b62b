/*
 * Wraps one string for HtmlSupportType; two instances with equal text compare equal.
 */
package nl.ralrara.htmlplotter.extensions

data class Header3Bold(
    private val _text: String
) : HtmlSupportType(_text)
