/*
 * Bold-underline value holder whose base is built with no text.
 */
package nl.ralrara.htmlplotter.extensions

data class EntityBoldUnderline(
    val value: String
) : HtmlSupportType()
