/*
 * Unstyled value holder. Its base gets no text argument.
 */
package nl.ralrara.htmlplotter.extensions

data class EntityRegular(
    val value: String
) : HtmlSupportType()
