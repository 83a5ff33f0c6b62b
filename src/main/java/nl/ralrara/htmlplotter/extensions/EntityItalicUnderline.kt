/*
 * Italic-underline value holder. The base is built without text.
 */
package nl.ralrara.htmlplotter.extensions

data class EntityItalicUnderline(
    val value: String
) : HtmlSupportType()
