/*
 * Underline value holder whose base is built with no text.
 */
package nl.ralrara.htmlplotter.extensions

data class EntityUnderline(
    val value: String
) : HtmlSupportType()
