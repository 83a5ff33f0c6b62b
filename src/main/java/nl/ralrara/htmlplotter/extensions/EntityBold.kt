/*
 * Public value for bold styling. The base is built without text.
 */
package nl.ralrara.htmlplotter.extensions

data class EntityBold(
    val value: String
) : HtmlSupportType()
