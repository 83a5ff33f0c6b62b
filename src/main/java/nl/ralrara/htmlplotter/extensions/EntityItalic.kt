/*
 * Italic value holder. Only value takes part in data class equality.
 */
package nl.ralrara.htmlplotter.extensions

data class EntityItalic(
    val value: String
) : HtmlSupportType()
