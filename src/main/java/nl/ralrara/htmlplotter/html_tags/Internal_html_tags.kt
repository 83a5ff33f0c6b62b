/*
 * Defines marker strings for a hyperlink notation of its own, separate from HTML anchors.
 */
package nl.ralrara.htmlplotter.html_tags

val INTERNAL_HYPERLINK_TAG_OPEN : String = "<hyperlink>"
val INTERNAL_HYPERLINK_TEXT_URL_SEPARATOR_TAG : String = "<:::>"
val INTERNAL_HYPERLINK_TAG_CLOSED : String = "</hyperlink>"

val INTERNAL_HYPERLINK_BLANK_TEXT_TAG_PLACEHOLDER : String = "blank_text"
