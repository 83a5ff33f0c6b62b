/*
 * Defines HTML tag strings and a map, HTMLTags, that rewrites some input tags: paragraph tags are
 * removed, strong and em become b and i, and a line break becomes a placeholder word.
 */
package nl.ralrara.htmlplotter.html_tags

const val HTML_PARAGRAPH_OPEN_TAG : String = "<p>"
const val HTML_PARAGRAPH_CLOSED_TAG : String = "</p>"

const val HTML_UNDERLINE_TAG_OPEN : String  = "<u>"
const val HTML_UNDERLINE_TAG_CLOSED : String  = "</u>"
const val HTML_BOLD_TAG_OPEN : String  = "<b>"
const val HTML_BOLD_TAG_CLOSED : String  = "</b>"
const val HTML_ITALIC_TAG_OPEN : String  = "<i>"
const val HTML_ITALIC_TAG_CLOSED : String  = "</i>"
const val HTML_STRONG_IMPORTANCE_OPEN_TAG : String = "<strong>"
const val HTML_STRONG_IMPORTANCE_CLOSED_TAG : String = "</strong>"
const val HTML_EMPHASIZED_OPEN_TAG : String = "<em>"
const val HTML_EMPHASIZED_CLOSED_TAG : String = "</em>"

const val HTML_SINGLE_LINE_BREAK_TAG : String  = "<br>"
/**
 * This has the same text as HTML_SINGLE_LINE_BREAK_TAG, so either constant matches "<br>"; neither
 * matches "<br/>" or "<br />".
 */
const val HTML_SINGLE_LINE_BREAK : String  = "<br>"
const val HTML_SINGLE_LINE_BREAK_PLACEHOLDER : String  = "next_line"

/**
 * The tag has no closing bracket, so it matches the start of an anchor with attributes, such as
 * "<a href=...>".
 */
const val HTML_HYPERLINK_OPEN_TAG : String = "<a"
const val HTML_HYPERLINK_CLOSED_TAG : String = "</a>"

/**
 * The heading tags are not keys of HTMLTags, so a lookup of "<h1>" there returns null.
 */
const val HTML_INTERNAL_H1_TAG_OPEN : String = "<h1>"
const val HTML_INTERNAL_H1_TAG_CLOSED : String = "</h1>"
const val HTML_INTERNAL_H2_TAG_OPEN : String = "<h2>"
const val HTML_INTERNAL_H2_TAG_CLOSED : String = "</h2>"
const val HTML_INTERNAL_H3_TAG_OPEN : String = "<h3>"
const val HTML_INTERNAL_H3_TAG_CLOSED : String = "</h3>"
const val HTML_INTERNAL_H4_TAG_OPEN : String = "<h4>"
const val HTML_INTERNAL_H4_TAG_CLOSED : String = "</h4>"
const val HTML_INTERNAL_H5_TAG_OPEN : String = "<h5>"
const val HTML_INTERNAL_H5_TAG_CLOSED : String = "</h5>"
const val HTML_INTERNAL_H6_TAG_OPEN : String = "<h6>"
const val HTML_INTERNAL_H6_TAG_CLOSED : String = "</h6>"

/**
 * Each value is the replacement text for its key tag, and an empty string deletes the tag, so
 * "<p>Hi</p>" becomes "Hi".
 */
val HTMLTags : Map<String, String> = mapOf(
  HTML_PARAGRAPH_OPEN_TAG to "",
  HTML_PARAGRAPH_CLOSED_TAG to "",
  HTML_STRONG_IMPORTANCE_OPEN_TAG to HTML_BOLD_TAG_OPEN,
  HTML_STRONG_IMPORTANCE_CLOSED_TAG to HTML_BOLD_TAG_CLOSED,
  HTML_EMPHASIZED_OPEN_TAG to HTML_ITALIC_TAG_OPEN,
  HTML_EMPHASIZED_CLOSED_TAG to HTML_ITALIC_TAG_CLOSED,
  HTML_SINGLE_LINE_BREAK_TAG to "\n", // Overridden by the entry below, which uses the same key
  HTML_SINGLE_LINE_BREAK_TAG to HTML_SINGLE_LINE_BREAK_PLACEHOLDER,
)
