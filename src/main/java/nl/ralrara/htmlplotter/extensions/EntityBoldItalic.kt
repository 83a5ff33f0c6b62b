/*
 * Holds a bold-italic value publicly. The base gets no text argument.
 */
package nl.ralrara.htmlplotter.extensions

data class EntityBoldItalic(
    val value: String
) : HtmlSupportType()
