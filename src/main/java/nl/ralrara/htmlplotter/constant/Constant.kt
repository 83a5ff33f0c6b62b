/*
 * Shared string constants for blank text and line breaks.
 */
package nl.ralrara.htmlplotter.constant

const val BLANK_STRING: String = ""

const val NEXT_LINE_ESCAPE_CHARACTER: String = "\n"
