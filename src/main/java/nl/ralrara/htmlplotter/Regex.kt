/*
 * Compiled java.util.regex patterns whose lazy groups capture the text inside italic, bold,
 * underline and anchor tags, plus an anchor's href.
 */
package nl.ralrara.htmlplotter

val ITALIC_REGEX = "<i>(.+?)</i>".toRegex().toPattern()

val BOLD_REGEX = "<b>(.+?)</b>".toRegex().toPattern()

val UNDERLINE_REGEX = "<u>(.+?)</u>".toRegex().toPattern()

val HYPERLINK_REGEX = "<a(.+?)</a>".toRegex().toPattern()

val HYPERLINK_TEXT_REGEX = ">(.*?)</a>".toRegex().toPattern()

val HYPERLINK_URL_REGEX = "href=(.*?)>".toRegex().toPattern()
