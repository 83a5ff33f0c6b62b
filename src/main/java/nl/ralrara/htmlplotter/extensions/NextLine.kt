/*
 * Singleton marker with no text, so its inherited text is always empty.
 */
package nl.ralrara.htmlplotter.extensions

object NextLine : HtmlSupportType()
